#!/bin/bash
# Builds what Maven can't for this Android app: the aars' classes, R and the resource table (Debian's aapt), and native-lib.
# Arguments: the app-data server address that native-lib returns, and the JDK home.
set -e
t=target
rm -rf $t/aar $t/gen && mkdir -p $t/aar $t/gen $t/classes $t/test-classes $t/native
res=() packages=
for aar in $t/aars/*/*.aar; do
  d=$t/aar/$(basename $aar .aar)
  unzip -qo $aar -d $d
  out=$t/classes
  case $aar in
    */test/*) out=$t/test-classes ;;
    *) if [ -d $d/res ]; then
         sed -i 's/<id \(name="[^"]*"\) *\/>/<item type="id" \1\/>/g' $d/res/values*/*.xml 2>/dev/null || true
         res+=(-S $d/res)
         packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
       fi ;;
  esac
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $out; fi
done
aapt package -f -m --auto-add-overlay --extra-packages ${packages#:} -J $t/gen -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
gcc -shared -fPIC -I"$2/include" -I"$2/include/linux" -DAPPDATA_URL="\"$1\"" src/main/cpp/native-lib.c -o $t/native/libnative-lib.so
