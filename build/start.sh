#!/usr/bin/env bash
# Starts the app in its host: the API stand-in on 127.0.0.1:8080, then the launcher, which creates the
# application under Robolectric, opens the article editor and the program list, and prints what they show.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test
java stubs/server/com/weldatra/stubs/ApiStandIn.java 8080 &
server=$!
trap 'kill $server' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null; do sleep 0.2; done
java -Drobolectric.usePreinstrumentedJars=false -Dapi.url=http://127.0.0.1:8080/ \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" com.weldatra.advodroid.AppLauncher
