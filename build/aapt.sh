# Unpacks the AARs into target/classes; makes R and the resource apk with aapt.
set -e
cd target
rm -rf aar gen
mkdir -p aar gen
res=() pk=()
for f in $(sed -n 's/.*:aar=//p' deps); do
  d=aar/$(basename $f .aar)
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] || continue
  grep -rl '<id name=' $d/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
  res+=(-S $d/res)
  pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay --extra-packages $(IFS=:; echo "${pk[*]}") -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk
javac -d classes $(find gen -name R.java)
mkdir -p classes/com/android/tools
echo android_resource_apk=target/app.apk > classes/com/android/tools/test_config.properties
