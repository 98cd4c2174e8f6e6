#!/usr/bin/env bash
# Runs aapt for one Android module of this build: makes its R classes (<out>/generated-sources/r), its resource
# package (<out>/resources.ap_) and Robolectric's com/android/tools/test_config.properties (<out>/test-config).
# Resources are the module's res/ laid over the framework's library res/; assets are the module's assets/.
# Then build/r-alias.sh gives R packages their own short names: util's always (res names them util_*), and those
# of the module's aapt.aliases property.
# Usage: aapt.sh <module dir> <output dir> <extra R packages, colon separated> [alias maps, as r-alias.sh takes them]
set -euo pipefail
mod=$(cd "$1" && pwd); out=$2; extra=$3; shift 3
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools"
args=(-S "$mod/res")
[ "$mod" != "$root/framework" ] && args+=(-S "$root/framework/res")
[ -d "$mod/assets" ] && args+=(-A "$mod/assets")
[ "$mod" = "$root/framework" ] && args+=(--non-constant-id)
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$mod/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_" --extra-packages "$extra"
bash "$root/build/r-alias.sh" "$out/generated-sources/r" com.sysalio.connected.util=util_ $@
(cd "$out/monitor" && jar xf monitor.aar classes.jar)
cat > "$out/test-config/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$mod/AndroidManifest.xml
android_merged_assets=$mod/assets
CONF
