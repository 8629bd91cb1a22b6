#!/usr/bin/env bash
# Starts the stub API server as a process and runs the app from its launcher under Robolectric
# (src/test/java/com/velrerio/woqukaiche/StartApp.java), printing what each screen shows.
set -euo pipefail
cd "$(dirname "$0")"
port=${1:-8080}
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" stubserver.ApiServer "$port" > target/server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -q -B surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -DtestOutputToFile=false -Dwoqukaiche.api="http://127.0.0.1:$port"
