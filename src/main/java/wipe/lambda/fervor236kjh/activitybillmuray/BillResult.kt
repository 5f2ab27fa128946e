/*
 * The two signals BillMurrayClient sends its host: prices ready, subscription active.
 */
package wipe.lambda.fervor236kjh.activitybillmuray

enum class BillResult {
    SUBSCRIPTION_UPDATE_TEXT, SUBSCRIPTION_COMPLETE
}
