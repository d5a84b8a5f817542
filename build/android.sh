#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aar, puts their classes on the class path
# (target/classes) and links the app's resources with the libraries' into
# target/resources.ap_ and R.java files (target/generated-sources/r) with aapt2.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/res-flat" "$T/generated-sources/r"
libs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    out="$T/classes"
    case "$name" in monitor|espresso-idling-resource) out="$T/test-classes";; esac  # Robolectric's own AARs
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x META-INF/MANIFEST.MF; fi
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$T/res-flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$T/res-flat/$name.zip"
    libs+=(-R "$T/res-flat/$name.zip")
  fi
done
rm -f "$T/res-flat/app.zip"
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
extra=com.cyvevo.android:com.common.library:androidx.databinding.library:androidx.databinding.library.baseAdapters:com.google.android.gms.common
extra+=:androidx.appcompat:androidx.appcompat.resources:androidx.browser:androidx.constraintlayout.widget:androidx.coordinatorlayout
extra+=:androidx.core:androidx.drawerlayout:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.media
extra+=:androidx.recyclerview:androidx.savedstate:androidx.swiperefreshlayout:androidx.transition:androidx.viewpager2
extra+=:com.bumptech.glide:com.google.android.exoplayer2.ui:com.google.android.material
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --java "$T/generated-sources/r" --extra-packages "$extra" "${libs[@]}" -R "$T/res-flat/app.zip"
