#!/usr/bin/env bash
# Unpacks every AAR that Maven resolved (build-classpath wrote the lists) into target/aar/NAME and
# puts its classes.jar on the class path: main AARs into target/classes, test-only ones into
# target/test-classes. NAME is the artifactId (GROUP-runtime for the two "runtime" artifacts).
set -eu
target=$1
mkdir -p "$target/aar" "$target/classes" "$target/test-classes"
main=$(tr ':' '\n' < "$target/main.classpath" | grep '\.aar$' || true)
for f in $(tr ':' '\n' < "$target/test.classpath" | grep '\.aar$'); do
  artifact=$(basename "$(dirname "$(dirname "$f")")")
  group=$(basename "$(dirname "$(dirname "$(dirname "$f")")")")
  name=$artifact
  [ "$artifact" = runtime ] && name=$group-$artifact
  dir=$target/aar/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$f" -d "$dir"
  case " $main " in *"$f"*) out=$target/classes ;; *) out=$target/test-classes ;; esac
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out"; fi
done
