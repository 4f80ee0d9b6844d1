#!/usr/bin/env bash
# Unpack AARs (classes -> target/classes, test-scope ones -> target/test-classes), patch their res for
# aapt1, generate R.java + resources.ap_ with aapt, write Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
PKG=com.dalrano.global.vpn
T=$PWD/target
rm -rf "$T/android/aars" "$T/generated-sources/r"
mkdir -p "$T/android/aars" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res=() pkgs=()
for aar in $(tr ':' ' ' < "$T/android/aars-all.txt"); do
  d=$T/android/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$T/classes; grep -qF "$aar" "$T/android/aars-main.txt" || out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ "$out" = "$T/classes" ] || continue
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -A src/main/assets "${res[@]}" -J "$T/generated-sources/r" --custom-package $PKG \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F "$T/android/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=$PKG
EOP
