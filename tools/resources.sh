#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and compiles the
# resources with Debian's aapt into target/resources.ap_, generating R for the app and the
# libraries that read their own R.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r $t/resources.ap_
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=()
unpack() { # dir-of-aars classes-dir
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$t/aar/$(basename "$f" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$(realpath -m "../../../$f")")
    case "$d" in */jiecaovideoplayer-*) # its classes name the support library; move them to androidx like Jetifier
      java -cp "$t/jarjar/*" org.pantsbuild.jarjar.Main process tools/jiecao.rules "$d/classes.jar" "$d/classes-androidx.jar"
      mv "$d/classes-androidx.jar" "$d/classes.jar";; esac
    [ -f "$d/classes.jar" ] && (cd "$2" && jar xf "$(realpath -m "../../$d/classes.jar")")
    if [ "$2" = "$t/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  done
}
unpack $t/aar-files $t/classes
unpack $t/test-aar-files $t/test-classes
rm -rf $t/classes/META-INF $t/test-classes/META-INF
pkgs=androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.coordinatorlayout:androidx.recyclerview:androidx.transition:androidx.viewpager2:com.google.android.material:com.otaliastudios.cameraview:com.google.android.gms.common:com.gyf.immersionbar:fm.jiecao.jcvideoplayer_lib
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages $pkgs -F $t/resources.ap_ 2>&1 | grep -v "libpng warning" || true
test -f $t/resources.ap_
