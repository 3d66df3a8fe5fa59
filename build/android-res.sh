#!/bin/bash
# Resource + AAR step, run by Maven in generate-sources (after maven-dependency-plugin copied the AARs to target/aar/{main,test}).
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (main AARs) or target/test-classes (test AARs)
#  2. aapt (v1, Debian) merges the app's res and every AAR's res against Debian's framework-res.apk, writes
#     R.java for the app's R package and every AAR package with resources, and packages target/resources.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric onto the test class path
set -euo pipefail
BASE=$1; T=$2; R_PKG=$3                       # basedir, build dir, package of the app's R class
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes/com/android/tools"
GEN=$T/generated-sources/r; rm -rf "$GEN" "$T/aar-res"; mkdir -p "$GEN" "$T/aar-res"
RES_ARGS=(-S "$BASE/src/main/res"); PKGS=(wing.tree.core)
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for a in "$T/aar/$scope"/*.aar; do
    n=$(basename "$a" .aar); d=$T/aar/$scope/$n
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      cp -r "$d/res" "$T/aar-res/$n"
      # aapt v1 predates the <id name=".."/> shorthand that aapt2-built AARs use,
      # and Android 10's framework-res.apk lacks android:lStar (API 31)
      find "$T/aar-res/$n" -name '*.xml' -path '*/values*' -exec sed -i -e 's#<id name="\([^"]*\)"[^>]*/>#<item name="\1" type="id"/>#g' -e '/<attr name="android:lStar"/d' {} +
      RES_ARGS+=(-S "$T/aar-res/$n"); PKGS+=("$pkg")
    fi
  done
done
# Robolectric resolves relative class names of the manifest against android_custom_package,
# so it gets the manifest package; the R class package only matters to aapt (--custom-package)
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
mkdir -p "$BASE/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${RES_ARGS[@]}" -A "$BASE/src/main/assets" \
  --custom-package "$R_PKG" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=$APP_PKG
PROPS
