#!/bin/bash
# Unpacks each AAR that copy-dependencies put in $1/aar: its classes go to $1/classes, and aapt
# makes R for the app (manifest and res under $2) and for every library package that has resources,
# with the resource table $1/resources.ap_ that Robolectric loads through test_config.properties.
set -e
target=$1
main=$(cd "$2" && pwd)
res=(-S "$main/res")
packages=()
mkdir -p "$target/classes/com/android/tools" "$target/generated-sources/r"
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$target/classes"; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o ' package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.garlador.makemoney
PROPERTIES
