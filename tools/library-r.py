"""Writes R.java for each library package from its own R.txt, with the ids the app's link gave."""
import os, re, sys

linked_txt, aar_dir, out_dir, app_package = sys.argv[1:5]
linked = {}
for line in open(linked_txt):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    linked[(rtype, name)] = (kind, value)

done = {app_package}
for lib in sorted(os.listdir(aar_dir)):
    manifest, symbols = os.path.join(aar_dir, lib, "AndroidManifest.xml"), os.path.join(aar_dir, lib, "R.txt")
    if not os.path.exists(manifest) or not os.path.exists(symbols) or os.path.getsize(symbols) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package in done:
        continue
    done.add(package)
    types = {}
    for line in open(symbols):
        parts = line.split(" ", 3)
        if len(parts) < 3 or (parts[1], parts[2]) not in linked:
            continue
        kind, value = linked[(parts[1], parts[2])]
        types.setdefault(parts[1], []).append((kind, parts[2], value))
    body = []
    for rtype in sorted(types):
        body.append(f"  public static final class {rtype} {{")
        for kind, name, value in types[rtype]:
            value = value.replace("{", "").replace("}", "")
            init = f"new int[] {{{value}}}" if kind == "int[]" else value
            body.append(f"    public static {kind} {name} = {init};")
        body.append("  }")
    path = os.path.join(out_dir, *package.split("."))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "R.java"), "w") as out:
        out.write(f"package {package};\n\npublic final class R {{\n" + "\n".join(body) + "\n}\n")
