#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs that Maven copied to target/aars (classes onto the class path,
# res/ and package name to aapt), then builds R and target/resources.ap_ with Debian's aapt (v1).
set -euo pipefail
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar-x $t/r $t/lstar
mkdir -p $t/classes $t/r $t/aar-x $t/lstar/res/values
res=()
pkgs=()
for aar in $t/aars/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 knows no <id> tag in values
    find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
# API 29's framework-res lacks android:lStar (API 31), which androidx.core uses: declare it at its real id
echo '<manifest package="android"/>' > $t/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > $t/lstar/res/values/public.xml
aapt package -f -x -M $t/lstar/AndroidManifest.xml -S $t/lstar/res -I $fw -F $t/lstar/lstar.apk \
  > $t/aapt.log 2>&1 || { cat $t/aapt.log; exit 1; }
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -I $fw -I $t/lstar/lstar.apk -S src/main/res "${res[@]}" \
  -A src/main/assets -J $t/r -F $t/resources.ap_ > $t/aapt.log 2>&1 || { cat $t/aapt.log; exit 1; }
