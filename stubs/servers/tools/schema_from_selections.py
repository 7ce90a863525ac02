#!/usr/bin/env python3
"""Writes stubs/servers/data/schema.graphqls, the schema of the stand-in GraphQL server, from the app's
own Apollo code: the field names, types and arguments of the compiled selections
(it/mediaset/rtiuikit*/**/selections/*Selections.kt), the kinds, enum values and union members of the
Apollo types (it/mediaset/rtiuikitcore/type/*.kt), the possible types of the fragments (interface
implementations) and the variable types of the operation documents (*Query.kt).
Run from the repository root: python3 stubs/servers/tools/schema_from_selections.py
"""
import glob
import os
import re
import sys

SRC = 'src/main/java/it/mediaset'
OUT = 'stubs/servers/data/schema.graphqls'
BUILTIN = {'GraphQLString': 'String', 'GraphQLID': 'ID', 'GraphQLInt': 'Int', 'GraphQLBoolean': 'Boolean',
           'GraphQLFloat': 'Float'}


def balanced(text, start, open_ch='(', close_ch=')'):
    """Index just past the bracket matching text[start] (an opening bracket); skips strings."""
    depth = 0
    i = start
    while i < len(text):
        c = text[i]
        if c == '"':
            i += 1
            while text[i] != '"':
                i += 2 if text[i] == '\\' else 1
        elif c in '({[':
            depth += 1
        elif c in ')}]':
            depth -= 1
            if depth == 0:
                return i + 1
        i += 1
    raise ValueError('unbalanced at %d' % start)


def split_top(text):
    """Splits text on commas at bracket depth 0."""
    parts, depth, cur, i = [], 0, '', 0
    while i < len(text):
        c = text[i]
        if c == '"':
            j = i + 1
            while text[j] != '"':
                j += 2 if text[j] == '\\' else 1
            cur += text[i:j + 1]
            i = j + 1
            continue
        if c in '({[':
            depth += 1
        elif c in ')}]':
            depth -= 1
        if c == ',' and depth == 0:
            parts.append(cur.strip())
            cur = ''
        else:
            cur += c
        i += 1
    if cur.strip():
        parts.append(cur.strip())
    return parts


def strip_comments(text):
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    return re.sub(r'(?m)//.*$', '', text)


# ---- Apollo types: kinds, enum values, union members ----
kinds, enum_values, union_members, input_fields = {}, {}, {}, {}
for path in glob.glob(SRC + '/rtiuikitcore/type/*.kt'):
    name = os.path.basename(path)[:-3]
    text = strip_comments(open(path).read())
    if name in BUILTIN:
        continue
    m = re.search(r'val type\s*:\s*(?:[\w.]+\.)?(ObjectType|InterfaceType|UnionType|EnumType|CustomScalarType|InputObjectType)', text)
    if re.search(r'\benum class\s+' + name + r'\b', text):
        kinds[name] = 'enum'
        body = text[text.index('{', text.index('enum class')) + 1:]
        body = body[:body.index(';')] if ';' in body else body
        enum_values[name] = [v for v in re.findall(r'^\s*(\w+)\(\s*"', body, flags=re.M) if v != 'UNKNOWN__']
    elif m:
        kind = {'ObjectType': 'type', 'InterfaceType': 'interface', 'UnionType': 'union', 'EnumType': 'enum',
                'CustomScalarType': 'scalar', 'InputObjectType': 'input'}[m.group(1)]
        kinds[name] = kind
        if kind == 'union':
            start = text.index('UnionType(', m.end())
            args = split_top(text[start + len('UnionType('):balanced(text, start + len('UnionType')) - 1])
            union_members[name] = [re.sub(r'\.type$', '', a).split('.')[-1] for a in args[1:]]
        if kind == 'enum' and name not in enum_values:
            lst = text[m.end():]
            enum_values[name] = [v for v in re.findall(r'"(\w+)"', lst)[1:] if v != 'UNKNOWN__']
    elif re.search(r'data class\s+' + name + r'\s*\(', text):
        kinds[name] = 'input'
        start = text.index('(', re.search(r'data class\s+' + name, text).end())
        fields = {}
        for part in split_top(text[start + 1:balanced(text, start) - 1]):
            fm = re.search(r'val\s+(\w+)\s*:\s*(.+?)(?:\s*=.*)?$', part, flags=re.S)
            if fm:
                fields[fm.group(1)] = fm.group(2).strip()
        input_fields[name] = fields

# object types that the Apollo type files build with an interface's companion implement it
type_file_text = {}
for path in glob.glob(SRC + '/rtiuikitcore/type/*.kt'):
    type_file_text[os.path.basename(path)[:-3]] = strip_comments(open(path).read())
file_interfaces = {}
for name, text in type_file_text.items():
    if kinds.get(name) != 'type':
        continue
    for iface in [n for n, k in kinds.items() if k == 'interface' and n != name]:
        if re.search(r'\b' + iface + r'\s*(?:\.Companion\b|\.type\b|,)', text):
            file_interfaces.setdefault(name, set()).add(iface)

# ---- operation variable types ----
var_types = {}      # variable -> type, over all operations (for the fragments)
op_var_types = {}   # operation name -> variable -> type
for path in glob.glob(SRC + '/rtiuikit*/*Query.kt'):
    text = open(path).read().replace("${'$'}", '$').replace('\\$', '$')
    for op, vars_text in re.findall(r'(?:query|mutation) (\w+)\(([^)]*)\)', text):
        for name, typ in re.findall(r'\$(\w+)\s*:\s*([\w\[\]!]+)', vars_text):
            var_types.setdefault(name, typ)
            op_var_types.setdefault(op, {})[name] = typ

# ---- selections ----
fields = {}        # type -> {field: (type_str, {arg: type})}
possible = {}      # abstract type -> set of concrete types
fragment_roots = {}  # 'XSelections' -> type condition of its __root
lists = {}         # (file object, list name) -> parsed elements
same_as = []        # (kept type, other type) of fields read as two types
usages = []        # (owner, list name, parent type) edges resolved later


def type_expr(expr):
    expr = expr.strip()
    if re.match(r'(?:[\w.]+\.)?visualLinkListType\(', expr):
        # the shared list-of-VisualLink type helper
        return '[VisualLink!]'
    m = re.match(r'(?:[\w.]+\.)?(\w+)\.type((?:\.(?:notNull|list)\(\))*)$', expr)
    if not m:
        return None
    base = BUILTIN.get(m.group(1), m.group(1))
    out = base
    for op in re.findall(r'\.(notNull|list)\(\)', m.group(2)):
        out = out + '!' if op == 'notNull' else '[' + out + ']'
    return out


def named(t):
    return re.sub(r'[\[\]!]', '', t)


def parse_list(text):
    """Elements of a listOf(...) of compiled selections."""
    out = []
    for m in re.finditer(r'Compiled(Field|Fragment)\.Builder\(', text):
        if out and m.start() < out[-1]['end']:
            continue
        start = m.end() - 1
        end_args = balanced(text, start)
        args = split_top(text[start + 1:end_args - 1])
        # the chain up to .build() at depth 0
        i = end_args
        while True:
            j = text.find('.build()', i)
            k = min([x for x in (text.find('(', i), text.find('{', i)) if x != -1] or [len(text)])
            if j == -1 or j < k:
                chain_end = j
                break
            i = balanced(text, k)
        chain = text[end_args:chain_end]
        el = {'end': chain_end + len('.build()'), 'chain': chain}
        named_args = {}
        pos = []
        for a in args:
            am = re.match(r'(\w+)\s*=\s*(.*)$', a, flags=re.S)
            if am and am.group(1) in ('name', 'type', 'typeCondition', 'possibleTypes'):
                named_args[am.group(1)] = am.group(2)
            else:
                pos.append(a)
        if m.group(1) == 'Field':
            el['kind'] = 'field'
            el['name'] = (named_args.get('name') or pos[0]).strip().strip('"')
            el['type'] = named_args.get('type') or pos[1]
            el['args'] = re.findall(r'CompiledArgument\.Builder\(\s*(?:[\w.]+\.__\w+?_(\w+)|"(\w+)")\s*\)?\s*[,.]?\s*(?:value\()?\s*(CompiledVariable\("(\w+)"\)|[^)]*)', chain)
        else:
            el['kind'] = 'fragment'
            el['cond'] = (named_args.get('typeCondition') or pos[0]).strip().strip('"')
            pt = named_args.get('possibleTypes') or (pos[1] if len(pos) > 1 else '')
            el['possible'] = re.findall(r'"(\w+)"', pt)
        el['sels'] = re.findall(r'(?:selections|\b[a-z])\(\s*([\w.]*\w+)\s*\)', chain)
        out.append(el)
    return out


sel_files = glob.glob(SRC + '/rtiuikit*/selections/*.kt') + glob.glob(SRC + '/rtiuikit*/fragment/selections/*.kt')
for path in sel_files:
    text = strip_comments(open(path).read())
    obj = re.search(r'object (\w+)', text).group(1)
    for m in re.finditer(r'val (\w+)\s*(?::\s*List<CompiledSelection>)?\s*=\s*listOf\(', text):
        start = m.end() - 1
        lists[(obj, m.group(1))] = parse_list(text[start:balanced(text, start)])

# parents of the lists
parent = {}
for (obj, name) in lists:
    if name == '__root' and obj.endswith('QuerySelections'):
        parent[(obj, name)] = 'Query'
changed = True
while changed:
    changed = False
    for (obj, name), els in lists.items():
        p = parent.get((obj, name))
        if p is None:
            continue
        for el in els:
            target = el['type'] if el['kind'] == 'field' else None
            child_parent = named(type_expr(target) or '') if target else el['cond']
            for ref in el['sels']:
                key = (ref.split('.')[0], '__root') if '.' in ref else (obj, ref)
                cp = child_parent
                if cp == 'None':
                    cp = p
                if key in lists and parent.get(key) is None:
                    parent[key] = cp
                    changed = True

for (obj, name), els in lists.items():
    p = parent.get((obj, name))
    if p is None:
        print('warning: no parent for %s.%s' % (obj, name), file=sys.stderr)
        continue
    for el in els:
        if el['kind'] == 'fragment':
            cond = el['cond'] if el['cond'] != 'None' else p
            if set(el['possible']) - {cond}:
                possible.setdefault(cond, set()).update(el['possible'])
            if kinds.get(p) in ('interface', 'union') and cond != p:
                # the fragment's types are among the parent's possible types
                possible.setdefault(p, set()).update(el['possible'] or [cond])
            continue
        if el['name'] == '__typename':
            continue
        t = type_expr(el['type'])
        if t is None:
            print('warning: type of %s.%s not read: %s' % (p, el['name'], el['type']), file=sys.stderr)
            continue
        args = {}
        for a1, a2, value, var in el['args']:
            an = a1 or a2
            if var:
                op = obj[:-len('QuerySelections')] if obj.endswith('QuerySelections') else None
                at = op_var_types.get(op, {}).get(var) or var_types.get(var, 'String')
            else:
                value = value.strip()
                at = 'Int' if re.match(r'-?\d+$', value) else 'Boolean' if value in ('true', 'false') else 'String'
            args[an] = at.rstrip('!')
        f = fields.setdefault(p, {})
        if el['name'] in f:
            old_t, old_args = f[el['name']]
            if named(old_t) != named(t):
                print('warning: %s.%s is %s and %s' % (p, el['name'], old_t, t), file=sys.stderr)
                same_as.append((named(old_t), named(t)))
                t = old_t
            if old_t.count('!') < t.count('!'):
                t = old_t
            old_args.update(args)
            args = old_args
        f[el['name']] = (t, args)

for impl, ifs in file_interfaces.items():
    for iface in ifs:
        possible.setdefault(iface, set()).add(impl)

# a field read as two types: the fields read on the second go on the first
for keep, other in same_as:
    if kinds.get(keep, 'type') == 'type' and kinds.get(other, 'type') == 'type':
        for fname, v in fields.get(other, {}).items():
            fields.setdefault(keep, {}).setdefault(fname, v)

# fields that an operation document selects and its compiled selections leave out
EXTRA_FIELDS = [('TeamItem', 'eyelet', 'String')]
for tname, fname, ftype in EXTRA_FIELDS:
    fields.setdefault(tname, {}).setdefault(fname, (ftype, {}))

# ---- abstract types, interfaces ----
for u, members in union_members.items():
    possible.setdefault(u, set()).update(members)
for name in list(possible):
    if kinds.get(name) not in ('interface', 'union'):
        kinds.setdefault(name, 'interface')
        if kinds[name] == 'type':
            # an object type condition listing other types: treat the others as implementations
            pass
interfaces_of = {}
for name, members in possible.items():
    if kinds.get(name) == 'interface':
        for mname in members:
            if mname != name:
                interfaces_of.setdefault(mname, set()).add(name)

# an interface no operation reads a field of still needs one field (on it and its implementations)
for iface in [n for n, k in kinds.items() if k == 'interface']:
    if not fields.get(iface) and possible.get(iface):
        fields[iface] = {'_placeholder': ('String', {})}

# fields of an interface are on every implementation, with the least strict of the types (to a fixpoint,
# as one type may implement several interfaces)
def weaker(a, b):
    """The type that both a and b may stand for: non-null only where both are."""
    an, bn = a.endswith('!'), b.endswith('!')
    a0, b0 = a.rstrip('!'), b.rstrip('!')
    if a0.startswith('[') and b0.startswith('['):
        inner = '[' + weaker(a0[1:-1], b0[1:-1]) + ']'
    else:
        inner = a0
    return inner + ('!' if an and bn else '')


changed = True
while changed:
    changed = False
    for iface in [n for n, k in kinds.items() if k == 'interface']:
        for impl in possible.get(iface, ()):
            if impl == iface:
                continue
            for fname, (t, args) in list(fields.get(iface, {}).items()):
                f = fields.setdefault(impl, {})
                if fname in f:
                    it, iargs = f[fname]
                    lt = weaker(t, it)
                    merged = dict(iargs)
                    merged.update(args)
                    if lt != it or merged != iargs:
                        f[fname] = (lt, merged)
                        changed = True
                    if lt != t or merged != args:
                        fields[iface][fname] = (lt, dict(merged))
                        changed = True
                else:
                    f[fname] = (t, dict(args))
                    changed = True

# interface implementations must also implement the interfaces of their interfaces
for impl, ifs in interfaces_of.items():
    more = set()
    for i in ifs:
        more |= interfaces_of.get(i, set())
    ifs |= more

# every named type used must be declared
used = set(fields)
for f in fields.values():
    for t, args in f.values():
        used.add(named(t))
        used.update(named(a) for a in args.values())
for name in list(possible):
    used.add(name)
    used.update(possible[name])
for t in var_types.values():
    used.add(named(t))
scalars_builtin = set(BUILTIN.values())

lines = ['# Schema of the stand-in GraphQL server (stubs/servers/GraphQLService.java), written by',
         '# stubs/servers/tools/schema_from_selections.py from the app\'s Apollo selections and types.', '',
         'schema { query: Query }', '']
for name in sorted(used - scalars_builtin):
    kind = kinds.get(name, 'type')
    if kind == 'scalar':
        lines.append('scalar %s' % name)
    elif kind == 'enum':
        vals = enum_values.get(name) or ['UNKNOWN']
        lines.append('enum %s { %s }' % (name, ' '.join(vals)))
    elif kind == 'union':
        lines.append('union %s = %s' % (name, ' | '.join(sorted(possible.get(name, ())))))
    elif kind == 'input':
        body = []
        for fname, kt in input_fields.get(name, {}).items():
            kt = re.sub(r'Optional<(.*)>', r'\1', kt)
            nullable = kt.endswith('?')
            base = kt.rstrip('?')
            base = {'kotlin.String': 'String', 'String': 'String', 'Int': 'Int', 'Boolean': 'Boolean',
                    'Double': 'Float', 'Any': 'String'}.get(base, base)
            body.append('  %s: %s%s' % (fname, base, '' if nullable else '!'))
        lines.append('input %s {\n%s\n}' % (name, '\n'.join(body) or '  _: String'))
    else:
        f = fields.get(name, {})
        head = 'interface' if kind == 'interface' else 'type'
        impl = sorted(interfaces_of.get(name, ()))
        body = []
        for fname in sorted(f):
            t, args = f[fname]
            a = '(%s)' % ', '.join('%s: %s' % kv for kv in sorted(args.items())) if args else ''
            body.append('  %s%s: %s' % (fname, a, t))
        if not body:
            body.append('  _placeholder: String')
        lines.append('%s %s%s {\n%s\n}' % (head, name, (' implements ' + ' & '.join(impl)) if impl else '',
                                             '\n'.join(body)))
    lines.append('')
os.makedirs(os.path.dirname(OUT), exist_ok=True)
open(OUT, 'w').write('\n'.join(lines))
print('wrote %s: %d types' % (OUT, len(used - scalars_builtin)))
