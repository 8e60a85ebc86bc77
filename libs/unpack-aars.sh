#!/usr/bin/env bash
# Unpacks each served AAR (target/aars/*.aar): its classes.jar and libs/*.jar into target/classes,
# its res/ compiled by aapt2 into target/flat/<name>.zip, and its package (from AndroidManifest.xml)
# listed in target/flat/packages.txt, for the app's aapt2 link.
set -euo pipefail
target=$1
mkdir -p "$target/unpacked" "$target/flat" "$target/classes"
: > "$target/flat/packages.txt.new"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
    done
    rm -f "$target/flat/$name.zip"
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && echo "$pkg" >> "$target/flat/packages.txt.new"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ ! -f "$target/flat/$name.zip" ]; then
    aapt2 compile --dir "$dir/res" -o "$target/flat/$name.zip"
  fi
done
# The old support library's classes, for compiling only (see pom.xml): no res.
mkdir -p "$target/support-classes"
for lib in "$target"/support/*; do
  case "$lib" in
    *.aar) unzip -q -o -p "$lib" classes.jar > "$target/support-classes.tmp.jar"
           unzip -q -o "$target/support-classes.tmp.jar" -d "$target/support-classes" -x 'META-INF/*'
           rm "$target/support-classes.tmp.jar" ;;
    *.jar) unzip -q -o "$lib" -d "$target/support-classes" -x 'META-INF/*' ;;
  esac
done
sort -u "$target/flat/packages.txt.new" > "$target/flat/packages.txt"
rm "$target/flat/packages.txt.new"
