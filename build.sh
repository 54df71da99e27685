set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
mkdir -p target/r
cd target
S= P=
for a in aar/*.aar; do
d=${a%.aar}; unzip -qo $a -d $d
[ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
[ -d $d/res ] || continue
find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
S="$S -S $d/res" P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J r -F resources.ap_
javac -d classes $(find r -name R.java)
