#!/usr/bin/env bash
# Stands in for the Android Gradle plugin's resource step, which does not run here: unpacks the AARs
# that Maven copied, puts their classes on the class paths, links the app's and the libraries'
# resources with Debian's aapt into target/resources.ap_, writes the libraries' R classes and tells
# Robolectric where the app is. The app's own R.java is the one in src/main/java.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/generated-sources/aapt
rm -rf target/aar "$out"
mkdir -p target/aar target/classes target/test-classes/com/android/tools "$out"
res=() packages=()
for aar in target/aars/*.aar target/test-aars/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  classes=target/classes
  [[ $aar == target/test-aars/* ]] && classes=target/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qo "$jar" -d "$classes"
  done
  [[ -s $dir/R.txt ]] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [[ -d $dir/res ]]; then
    # aapt v1 reads older XML than these libraries give
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
  fi
done
IFS=:
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages[*]}" \
  -J "$out" -F target/resources.ap_
rm -r "$out/com/MelnoNex"
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.MelnoNex.MyVoiceRecorder
EOF
