#!/bin/bash
# Builds the app and launches it under Robolectric.
set -e
npm ci
mvn -q dependency:copy-dependencies
for a in androidx.coordinatorlayout:coordinatorlayout:1.2.0:aar androidx.webkit:webkit:1.4.0:aar \
    org.apache.cordova:framework:10.1.1:aar org.robolectric:android-all:14-robolectric-10818077; do
    mvn -q dependency:copy -Dartifact=$a
done
d=target/dependency
c=node_modules/@capacitor/android/capacitor/src/main
aapt2 compile --dir $c/res -o target/res.zip
for a in $d/*.aar; do
    n=${a%.aar}
    unzip -qo $a -d $n
    unzip -p $a classes.jar > $n.jar
    p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)
    [ -d $n/res ] && aapt2 compile --dir $n/res -o $n.zip
done
aapt2 link -I $d/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    -R target/res.zip -R $d/*.zip -A src/main/assets -A $c/assets -o target/app.apk --java target/gen \
    --custom-package com.getcapacitor.android --extra-packages ${p#:}
export CLASSPATH="target/classes:src/test/resources:$d/*"
javac -d target/classes $(find src target/gen $c/java -name '*.java')
java org.junit.runner.JUnitCore sk.zensavex.audit.MainActivityTest
