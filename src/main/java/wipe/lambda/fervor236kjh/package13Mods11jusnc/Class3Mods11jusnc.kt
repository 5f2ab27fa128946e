/*
 * Carries fifty immutable Int properties, numbered contiguously from 1 to 50, each given the value
 * 0 at declaration. With no constructor parameters, methods or mutable fields, every instance is
 * identical in content and stays that way. The names reuse the Class1Mods11jusnc prefix shared
 * with the other two classes, yet this class extends neither of them. Code written against one of
 * those classes therefore cannot accept this one without changing its declared types.
 */
package wipe.lambda.fervor236kjh.package13Mods11jusnc

/**
 * Without an equals override, two instances are equal only when both references point to the same
 * object.
 */
class Class3Mods11jusnc {
    val Class1Mods11jusnc1: Int = 0
    val Class1Mods11jusnc2: Int = 0
    val Class1Mods11jusnc3: Int = 0
    val Class1Mods11jusnc4: Int = 0
    val Class1Mods11jusnc5: Int = 0
    val Class1Mods11jusnc6: Int = 0
    val Class1Mods11jusnc7: Int = 0
    val Class1Mods11jusnc8: Int = 0
    val Class1Mods11jusnc9: Int = 0
    val Class1Mods11jusnc10: Int = 0
    val Class1Mods11jusnc11: Int = 0
    val Class1Mods11jusnc12: Int = 0
    val Class1Mods11jusnc13: Int = 0
    val Class1Mods11jusnc14: Int = 0
    val Class1Mods11jusnc15: Int = 0
    val Class1Mods11jusnc16: Int = 0
    val Class1Mods11jusnc17: Int = 0
    val Class1Mods11jusnc18: Int = 0
    val Class1Mods11jusnc19: Int = 0
    val Class1Mods11jusnc20: Int = 0
    val Class1Mods11jusnc21: Int = 0
    val Class1Mods11jusnc22: Int = 0
    val Class1Mods11jusnc23: Int = 0
    val Class1Mods11jusnc24: Int = 0
    val Class1Mods11jusnc25: Int = 0
    val Class1Mods11jusnc26: Int = 0
    val Class1Mods11jusnc27: Int = 0
    val Class1Mods11jusnc28: Int = 0
    val Class1Mods11jusnc29: Int = 0
    val Class1Mods11jusnc30: Int = 0
    val Class1Mods11jusnc31: Int = 0
    val Class1Mods11jusnc32: Int = 0
    val Class1Mods11jusnc33: Int = 0
    val Class1Mods11jusnc34: Int = 0
    val Class1Mods11jusnc35: Int = 0
    val Class1Mods11jusnc36: Int = 0
    val Class1Mods11jusnc37: Int = 0
    val Class1Mods11jusnc38: Int = 0
    val Class1Mods11jusnc39: Int = 0
    val Class1Mods11jusnc40: Int = 0
    val Class1Mods11jusnc41: Int = 0
    val Class1Mods11jusnc42: Int = 0
    val Class1Mods11jusnc43: Int = 0
    val Class1Mods11jusnc44: Int = 0
    val Class1Mods11jusnc45: Int = 0
    val Class1Mods11jusnc46: Int = 0
    val Class1Mods11jusnc47: Int = 0
    val Class1Mods11jusnc48: Int = 0
    val Class1Mods11jusnc49: Int = 0
    /**
     * On the JVM every property here compiles to a field with a getter, so reading any of the
     * fifty always returns 0.
     */
    val Class1Mods11jusnc50: Int = 0
}
