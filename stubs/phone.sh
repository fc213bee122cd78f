# Starts the phone stand-in (stubs/Phone.java) with the help type given, e.g. bash stubs/phone.sh inline
set -e
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp
cp=target/classes:target/test-classes:$(cat target/cp)
javac -d target/stubs -cp $cp stubs/Phone.java
java -DhelpType=${1:-default_} -Drobolectric.usePreinstrumentedJars=false -cp target/stubs:$cp org.junit.runner.JUnitCore Phone
