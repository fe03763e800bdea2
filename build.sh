set -e
npm ci
B=build C=node_modules/@capacitor/android/capacitor/src/main
rm -rf $B
mkdir $B
for a in androidx.appcompat:appcompat:1.6.1 androidx.core:core:1.12.0 androidx.activity:activity:1.8.0 androidx.fragment:fragment:1.6.2 androidx.coordinatorlayout:coordinatorlayout:1.2.0 androidx.webkit:webkit:1.12.1 org.apache.cordova:framework:10.1.1 androidx.lifecycle:lifecycle-process:2.6.1 org.robolectric:robolectric:4.18.1:jar junit:junit:4.13.2:jar org.robolectric:android-all:14-robolectric-10818077:jar; do
  IFS=: read g i v t <<<$a
  D+="<dependency><groupId>$g</groupId><artifactId>$i</artifactId><version>$v</version><type>${t:-aar}</type></dependency>"
done
echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>$D</dependencies></project>" >$B/pom.xml
mvn -q -f $B/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
for f in $B/lib/*.aar; do unzip -qd $f.x $f; mv $f.x/classes.jar $f.jar; done
for r in $C $B/lib/*.x src/main; do [ -d $r/res ] && aapt2 compile --dir $r/res -o $B/$((++n)).zip; done
awk -F'[ ;]+' '/class/{t=$6} /0x/{if(t=="style")gsub("_",".",$5); print "com.solnolix.app:" t "/" $5 "=" $7}' src/main/java/com/solnolix/app/R.java >$B/ids
P=$(grep -Pho 'package="\K[^"]*' $B/lib/*.x/AndroidManifest.xml | tr '\n' :)
aapt2 link -I $B/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml -A $C/assets -A src/main/assets --stable-ids $B/ids --java $B/gen --extra-packages ${P}com.getcapacitor.android -o $B/app.apk $B/*.zip
rm -r $B/gen/com/solnolix
javac -d $B/classes -cp "$B/lib/*" $(find $C/java src $B/gen -name '*.java')
java -cp "$B/classes:src/test/resources:$B/lib/*" org.junit.runner.JUnitCore com.solnolix.app.MainActivityTest
