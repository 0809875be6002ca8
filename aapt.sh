#!/bin/bash
# Called by the pom at generate-sources, after dependency:copy-dependencies has put every AAR
# (all scopes, transitive too) in target/aars/ as <group>.<artifact>-<version>.aar.
# 1) classes.jar (and libs/*.jar) of each AAR -> target/classes, so javac and surefire see them;
# 2) aapt compiles app res + every AAR's res against Debian's framework-res (API 29) into target/app.ap_
#    and writes R.java for the app package and for every AAR package with resources;
# 3) writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$1"
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
dirs=(src/main/res)
pkgs=()
for a in "$T"/aars/*.aar; do
  d="${a%.aar}/"
  if [ "$a" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    # aapt2-only syntax that Debian's aapt (aapt1) rejects: <id name=".."/> and format= on android: attrs
    find "$d" -path '*/res/values*' -name '*.xml' -exec perl -pi -e \
      's{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
       s{<attr\s+format="[^"]*"\s+(name="android:)}{<attr $1}g;
       s{(<attr\s+name="android:[^"]*")\s+format="[^"]*"}{$1}g' {} +
  fi
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then dirs+=("${d}res"); fi
  if [ -s "${d}R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)")
  fi
done
# aapt1 rejects forward references (@id/x before @+id/x in the same file): declare every @+id up front
mkdir -p "$T/aapt-ids/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${dirs[@]}" | sort -u | sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$T/aapt-ids/values/ids.xml"
dirs+=("$T/aapt-ids")
res=(); for r in "${dirs[@]}"; do res+=(-S "$r"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com\.torsano\.catrescue$' | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$FW" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.torsano.catrescue
PROPS
