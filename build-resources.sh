#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar (classes into target/classes, res/ and manifest beside it),
# then runs aapt over the app's resources and the AARs' to make the R classes and target/resources.ap_.
# Usage: build-resources.sh <dir for the generated R sources>
set -eu
cd "$(dirname "$0")"
gen=$1
mkdir -p "$gen" target/classes target/aar-res
res_args=()
packages=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar-res/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" 'res/*' AndroidManifest.xml classes.jar -d "$dir" 2>/dev/null || true
    if [ -f "$dir/classes.jar" ]; then unzip -qq -o "$dir/classes.jar" -x 'META-INF/*' -d target/classes 2>/dev/null || [ $? -eq 11 ]; fi
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" com.rey.material com.darsh.multipleimageselect | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -F target/resources.ap_
