#!/usr/bin/env bash
# Unpacks each AAR, puts its classes on the class path and packages the app's and the AARs' resources with
# Debian's aapt: R classes for the app and for each library that reads its own R, the resource APK, and the
# test config that Robolectric reads to find them.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=target
mkdir -p $out/aars $out/test-aar $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
for file in $out/aar-files/*.aar; do
  aar=$out/aars/$(basename "$file" .aar)
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $out/classes
  for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d $out/classes; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
for file in $out/test-aar-files/*.aar; do
  unzip -qo "$file" classes.jar -d $out/test-aar
  unzip -qo $out/test-aar/classes.jar -d $out/test-classes
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r \
  --extra-packages "$extra" -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/$out/resources.ap_
android_custom_package=com.name.shadow.maker.free
PROPS
