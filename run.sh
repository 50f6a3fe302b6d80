#!/bin/bash
# Starts the client under Equinox from the bundles that `mvn -B clean verify` left in target/.
# Leading -Dname=value arguments go to the JVM; the rest to the client (-open <file>, -help, -version, ...).
# The stand-in server answers from stubs/script unless -Dcs.serverscript=<folder> says otherwise.
root=$(cd "$(dirname "$0")" && pwd)
jvm=("-Dcs.serverscript=$root/stubs/script")
while [[ $1 == -D* ]]; do jvm+=("$1"); shift; done

bundles= framework= launcher=
for jar in "$root"/target/bundles/*.jar "$root"/target/*.jar; do
  case ${jar##*/} in
    org.eclipse.osgi-*) framework=$jar ;;
    org.eclipse.equinox.launcher-*) launcher=$jar ;;
    org.apache.felix.scr-*) bundles+="reference:file:$jar@2:start," ;;
    *) bundles+="reference:file:$jar," ;;
  esac
done
if [ -z "$framework" ] || [ -z "$launcher" ]; then
  echo "run.sh: no bundles in $root/target; build first: mvn -B clean verify" >&2
  exit 1
fi

run=$root/target/run
mkdir -p "$run/configuration"
cat > "$run/configuration/config.ini" <<INI
osgi.bundles=${bundles%,}
osgi.bundles.defaultStartLevel=4
eclipse.application=com.zentaria.guiclient.application
INI
exec java "${jvm[@]}" "-Dosgi.framework=file:$framework" -jar "$launcher" -configuration "$run/configuration" \
  -data "$run/workspace" -clean -consoleLog -nosplash -clearPersistedState "$@"
