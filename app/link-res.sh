#!/usr/bin/env bash
# Compiles the app's res/ with aapt2 and links it with the AARs' compiled resources into
# target/resources.ap_, writing the R classes (the app's and each AAR package's) as Java sources.
# Arguments: src/main, the libs module's target/flat, this module's target, framework-res.apk.
set -euo pipefail
main=$1 flat=$2 target=$3 framework=$4
mkdir -p "$target/generated-sources/r"
rm -f "$target/res-app.zip"
args=()
for zip in "$flat"/*.zip; do args+=(-R "$zip"); done
if [ -d "$main/res" ] && [ -n "$(ls -A "$main/res")" ]; then
  aapt2 compile --dir "$main/res" -o "$target/res-app.zip"
  args+=(-R "$target/res-app.zip")
fi
aapt2 link -I "$framework" --manifest "$main/AndroidManifest.xml" "${args[@]}" \
  --auto-add-overlay --no-version-vectors \
  --java "$target/generated-sources/r" \
  --extra-packages "$(paste -sd: "$flat/packages.txt"):com.cordial.cordialsdk" \
  -o "$target/resources.ap_"
