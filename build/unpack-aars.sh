#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (main) and target/test-aars (test) into the
# class folders, rewrites android.support names to AndroidX where a library still uses them, and
# runs aapt over the app's resources and every AAR's resources to make R and target/resources.ap_.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-x
CP=$(ls $T/tools/*.jar | tr '\n' ':')

unpack() { # aar folder, class folder
  for aar in $1/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      mkdir -p "$dir/cls"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$dir/cls" -x 'META-INF/*'
      done
      if grep -rqs 'android/support/' "$dir/cls"; then
        java -cp "$CP" build/Jetify.java "$dir/cls"
      fi
    fi
    cp -r "$dir/cls/." "$2/"
  done
}
unpack $T/aars $T/classes
unpack $T/test-aars $T/test-classes

STAMP=$T/resources.ap_
if [ -f $STAMP ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml -newer $STAMP | head -1)" ]; then
  exit 0
fi
RES=()
PKGS=()
for aar in $T/aars/*.aar; do
  dir=$T/aar-x/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES+=(-S "$dir/res"); fi
  if [ ! -f "$dir/R.txt" ] || [ -s "$dir/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -A src/main/assets -I $FRAMEWORK --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J $T/generated-sources/r -F $STAMP
