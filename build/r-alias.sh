#!/usr/bin/env bash
# Gives each R package of this app its own short resource names. aapt makes one and the same R in every package,
# but the short names mean different things per package (base's R.string.m is not mini.base's R.string.m, nor
# util's). So res/ declares a package's names with its prefix (base_m) and this script turns them into the short
# names (m) in that package's R, in place of any same-named field there. A styleable index base_a_base_e becomes e.
# <package>:<type>.<short>=<name> makes a short name stand for a resource that the libraries name (base's R.id.ak is
# the widgets' R.id.iconView).
# Usage: r-alias.sh <generated R dir> <package>=<prefix>|<package>:<type>.<short>=<name> ...
set -euo pipefail
dir=$1; shift
for map in "$@"; do
  pkg=${map%%[:=]*}; f="$dir/$(echo "$pkg" | tr . /)/R.java"
  [ -f "$f" ] || continue
  if [[ $map == *:* ]]; then
    a=${map#*:}; short=${a%%=*}
    TYPE=${a%%.*} SHORT=${short#*.} NAME=${a#*=} perl -0pi -e '
      s#(public static final class $ENV{TYPE} \{)(.*?)(\n    \})#
        my ($h, $b, $t) = ($1, $2, $3);
        my ($v) = $b =~ /int $ENV{NAME}=(\w+);/;
        $b =~ s/\n[^\n]*int $ENV{SHORT}=\w+;//;
        "$h\n        public static final int $ENV{SHORT}=$v;$b$t"#se;
    ' "$f"
    continue
  fi
  PRE="${map#*=}" perl -0pi -e '
    my $p = quotemeta $ENV{PRE};
    sub alias {
      my ($body) = @_;
      my %short;
      while ($body =~ /int(?:\[\])? ($p\w+)\s*=/g) {
        my $n = $1;
        (my $s = substr($n, length $ENV{PRE})) =~ s/.*_$p//;
        $short{$n} = $s;
      }
      $body =~ s/\n[^\n]*public static final int(?:\[\])? \Q$_\E\s*=\s*(?:\{.*?\}|[^;{]*);//s for values %short;
      $body =~ s/(int(?:\[\])? )($p\w+)(\s*=)/$1$short{$2}$3/g;
      return $body;
    }
    s#(public static final class \w+ \{)(.*?)(\n    \})#$1 . alias($2) . $3#gse;
  ' "$f"
done
