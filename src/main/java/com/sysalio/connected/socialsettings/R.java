package com.sysalio.connected.socialsettings;

public final class R {
  public static final class styleable {
    public static final int b = 6;
    public static final int c = 3;
    public static final int d = 4;
    public static final int e = 2;
    public static final int f = 1;
    public static final int g = 0;
    public static final int h = 5;
    public static final int[] a = new int[]{2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974};
  }

  public static final class style {
    public static final int A = 2131558407;
    public static final int B = 2131558445;
    public static final int C = 2131558444;
    public static final int D = 2131558410;
    public static final int E = 2131558409;
    public static final int F = 2131558402;
    public static final int G = 2131558405;
    public static final int H = 2131558406;
    public static final int I = 2131558403;
    public static final int J = 2131558404;
    public static final int K = 2131558433;
    public static final int L = 2131558432;
    public static final int M = 2131558434;
    public static final int a = 2131558435;
    public static final int b = 2131558411;
    public static final int c = 2131558422;
    public static final int d = 2131558423;
    public static final int e = 2131558424;
    public static final int f = 2131558425;
    public static final int g = 2131558443;
    public static final int h = 2131558421;
    public static final int i = 2131558418;
    public static final int j = 2131558427;
    public static final int k = 2131558430;
    public static final int l = 2131558429;
    public static final int m = 2131558428;
    public static final int n = 2131558426;
    public static final int o = 2131558420;
    public static final int p = 2131558419;
    public static final int q = 2131558413;
    public static final int r = 2131558412;
    public static final int s = 2131558417;
    public static final int t = 2131558416;
    public static final int u = 2131558415;
    public static final int v = 2131558414;
    public static final int w = 2131558431;
    public static final int x = 2131558400;
    public static final int y = 2131558401;
    public static final int z = 2131558408;
  }

  public static final class string {
    public static final int A = 2131230721;
    public static final int B = 2131230720;
    public static final int C = 2131230722;
    public static final int D = 2131230723;
    public static final int E = 2131230724;
    public static final int F = 2131230725;
    public static final int G = 2131230726;
    public static final int H = 2131230727;
    public static final int I = 2131230728;
    public static final int J = 2131230729;
    public static final int K = 2131230730;
    public static final int L = 2131230731;
    public static final int M = 2131230732;
    public static final int N = 2131230733;
    public static final int O = 2131230880;
    public static final int P = 2131230881;
    public static final int Q = 2131230882;
    public static final int R = 2131230883;
    public static final int S = 2131230884;
    public static final int T = 2131230885;
    public static final int U = 2131230886;
    public static final int V = 2131230887;
    public static final int W = 2131230888;
    public static final int X = 2131230889;
    public static final int Y = 2131230890;
    public static final int Z = 2131230891;
    public static final int a = 2131230734;
    public static final int aA = 2131230918;
    public static final int aB = 2131230919;
    public static final int aC = 2131230920;
    public static final int aD = 2131230921;
    public static final int aE = 2131230922;
    public static final int aF = 2131230923;
    public static final int aG = 2131230924;
    public static final int aH = 2131230925;
    public static final int aI = 2131230926;
    public static final int aJ = 2131230927;
    public static final int aK = 2131230928;
    public static final int aL = 2131230929;
    public static final int aM = 2131230930;
    public static final int aN = 2131230931;
    public static final int aO = 2131230932;
    public static final int aP = 2131230933;
    public static final int aQ = 2131230934;
    public static final int aR = 2131230935;
    public static final int aS = 2131230936;
    public static final int aT = 2131230937;
    public static final int aU = 2131230938;
    public static final int aV = 2131230939;
    public static final int aW = 2131230940;
    public static final int aX = 2131230941;
    public static final int aY = 2131230942;
    public static final int aZ = 2131230943;
    public static final int aa = 2131230892;
    public static final int ab = 2131230893;
    public static final int ac = 2131230894;
    public static final int ad = 2131230895;
    public static final int ae = 2131230896;
    public static final int af = 2131230897;
    public static final int ag = 2131230898;
    public static final int ah = 2131230899;
    public static final int ai = 2131230900;
    public static final int aj = 2131230901;
    public static final int ak = 2131230902;
    public static final int al = 2131230903;
    public static final int am = 2131230904;
    public static final int an = 2131230905;
    public static final int ao = 2131230906;
    public static final int ap = 2131230907;
    public static final int aq = 2131230908;
    public static final int ar = 2131230909;
    public static final int as = 2131230910;
    public static final int at = 2131230911;
    public static final int au = 2131230912;
    public static final int av = 2131230913;
    public static final int aw = 2131230914;
    public static final int ax = 2131230915;
    public static final int ay = 2131230916;
    public static final int az = 2131230917;
    public static final int b = 2131230735;
    public static final int ba = 2131230944;
    public static final int bb = 2131230945;
    public static final int bc = 2131230946;
    public static final int bd = 2131230947;
    public static final int be = 2131230948;
    public static final int bf = 2131230949;
    public static final int bg = 2131230950;
    public static final int bh = 2131230951;
    public static final int bi = 2131230952;
    public static final int bj = 2131230953;
    public static final int bk = 2131230954;
    public static final int bl = 2131230955;
    public static final int bm = 2131230956;
    public static final int bn = 2131230957;
    public static final int bo = 2131230958;
    public static final int bp = 2131230959;
    public static final int bq = 2131230744;
    public static final int br = 2131230745;
    public static final int bs = 2131230746;
    public static final int bt = 2131230747;
    public static final int bu = 2131230748;
    public static final int bv = 2131230749;
    public static final int bw = 2131230750;
    public static final int bx = 2131230751;
    public static final int by = 2131230752;
    public static final int c = 2131230736;
    public static final int d = 2131230737;
    public static final int e = 2131230864;
    public static final int f = 2131230868;
    public static final int g = 2131230869;
    public static final int h = 2131230870;
    public static final int i = 2131230871;
    public static final int j = 2131230872;
    public static final int k = 2131230873;
    public static final int l = 2131230874;
    public static final int m = 2131230867;
    public static final int n = 2131230875;
    public static final int o = 2131230865;
    public static final int p = 2131230866;
    public static final int q = 2131230738;
    public static final int r = 2131230739;
    public static final int s = 2131230740;
    public static final int t = 2131230876;
    public static final int u = 2131230741;
    public static final int v = 2131230877;
    public static final int w = 2131230878;
    public static final int x = 2131230879;
    public static final int y = 2131230742;
    public static final int z = 2131230743;
  }

  public static final class plurals {
    public static final int a = 2131296257;
    public static final int b = 2131296256;
  }

  public static final class menu {
    public static final int a = 2131755009;
  }

  public static final class layout {
    public static final int A = 2130968664;
    public static final int B = 2130968665;
    public static final int C = 2130968666;
    public static final int D = 2130968667;
    public static final int E = 2130968668;
    public static final int F = 2130968670;
    public static final int G = 2130968671;
    public static final int H = 2130968672;
    public static final int I = 2130968673;
    public static final int J = 2130968674;
    public static final int K = 2130968675;
    public static final int L = 2130968676;
    public static final int M = 2130968677;
    public static final int N = 2130968678;
    public static final int O = 2130968679;
    public static final int P = 2130968680;
    public static final int Q = 2130968683;
    public static final int R = 2130968684;
    public static final int S = 2130968685;
    public static final int a = 2130968576;
    public static final int b = 2130968577;
    public static final int c = 2130968578;
    public static final int d = 2130968579;
    public static final int e = 2130968580;
    public static final int f = 2130968581;
    public static final int g = 2130968582;
    public static final int h = 2130968626;
    public static final int i = 2130968627;
    public static final int j = 2130968631;
    public static final int k = 2130968634;
    public static final int l = 2130968635;
    public static final int m = 2130968636;
    public static final int n = 2130968637;
    public static final int o = 2130968638;
    public static final int p = 2130968639;
    public static final int q = 2130968640;
    public static final int r = 2130968641;
    public static final int s = 2130968642;
    public static final int t = 2130968645;
    public static final int u = 2130968646;
    public static final int v = 2130968647;
    public static final int w = 2130968648;
    public static final int x = 2130968649;
    public static final int y = 2130968651;
    public static final int z = 2130968663;
  }

  public static final class integer {
    public static final int a = 2131689472;
    public static final int b = 2131689473;
  }

  public static final class id {
    public static final int A = 2131820801;
    public static final int B = 2131820762;
    public static final int C = 2131820550;
    public static final int D = 2131820553;
    public static final int E = 2131820554;
    public static final int F = 2131820556;
    public static final int G = 2131820548;
    public static final int H = 2131820545;
    public static final int I = 2131820547;
    public static final int J = 2131820813;
    public static final int K = 2131820812;
    public static final int L = 2131820560;
    public static final int M = 2131820713;
    public static final int N = 2131820815;
    public static final int O = 2131820823;
    public static final int P = 2131820798;
    public static final int Q = 2131820704;
    public static final int R = 2131820705;
    public static final int S = 2131820788;
    public static final int T = 2131820699;
    public static final int U = 2131820787;
    public static final int V = 2131820698;
    public static final int W = 2131820598;
    public static final int X = 2131820795;
    public static final int Y = 2131820796;
    public static final int Z = 2131820551;
    public static final int a = 2131820819;
    public static final int aa = 2131820789;
    public static final int ab = 2131820818;
    public static final int ac = 2131820816;
    public static final int ad = 2131820557;
    public static final int ae = 2131820552;
    public static final int af = 2131820821;
    public static final int ag = 2131820546;
    public static final int ah = 2131820761;
    public static final int ai = 2131820555;
    public static final int aj = 2131820793;
    public static final int ak = 2131820549;
    public static final int al = 2131820794;
    public static final int am = 2131820742;
    public static final int an = 2131820731;
    public static final int ao = 2131820741;
    public static final int ap = 2131820799;
    public static final int aq = 2131820544;
    public static final int ar = 2131820820;
    public static final int b = 2131820817;
    public static final int c = 2131820621;
    public static final int d = 2131820612;
    public static final int e = 2131820814;
    public static final int f = 2131820772;
    public static final int g = 2131820773;
    public static final int h = 2131820774;
    public static final int i = 2131820771;
    public static final int j = 2131820776;
    public static final int k = 2131820775;
    public static final int l = 2131820770;
    public static final int m = 2131820800;
    public static final int n = 2131820737;
    public static final int o = 2131820736;
    public static final int p = 2131820733;
    public static final int q = 2131820732;
    public static final int r = 2131820734;
    public static final int s = 2131820740;
    public static final int t = 2131820739;
    public static final int u = 2131820791;
    public static final int v = 2131820790;
    public static final int w = 2131820735;
    public static final int x = 2131820738;
    public static final int y = 2131820792;
    public static final int z = 2131820797;
  }

  public static final class drawable {
    public static final int A = 2130837666;
    public static final int B = 2130837676;
    public static final int C = 2130837677;
    public static final int D = 2130837679;
    public static final int E = 2130837680;
    public static final int F = 2130837681;
    public static final int G = 2130837682;
    public static final int H = 2130837683;
    public static final int I = 2130837684;
    public static final int J = 2130837685;
    public static final int K = 2130837691;
    public static final int L = 2130837692;
    public static final int M = 2130837693;
    public static final int N = 2130837697;
    public static final int O = 2130837698;
    public static final int P = 2130837699;
    public static final int Q = 2130837703;
    public static final int R = 2130837704;
    public static final int S = 2130837705;
    public static final int T = 2130837712;
    public static final int U = 2130837713;
    public static final int V = 2130837714;
    public static final int W = 2130837717;
    public static final int X = 2130837718;
    public static final int Y = 2130837719;
    public static final int Z = 2130837725;
    public static final int a = 2130837506;
    public static final int aa = 2130837726;
    public static final int ab = 2130837727;
    public static final int ac = 2130837728;
    public static final int ad = 2130837730;
    public static final int ae = 2130837731;
    public static final int af = 2130837732;
    public static final int ag = 2130837734;
    public static final int ah = 2130837740;
    public static final int ai = 2130837741;
    public static final int aj = 2130837742;
    public static final int ak = 2130837743;
    public static final int al = 2130837745;
    public static final int am = 2130837746;
    public static final int an = 2130837747;
    public static final int ao = 2130837762;
    public static final int ap = 2130837763;
    public static final int aq = 2130837770;
    public static final int ar = 2130837775;
    public static final int as = 2130837778;
    public static final int at = 2130837779;
    public static final int au = 2130837780;
    public static final int av = 2130837781;
    public static final int aw = 2130837784;
    public static final int b = 2130837508;
    public static final int c = 2130837543;
    public static final int d = 2130837544;
    public static final int e = 2130837545;
    public static final int f = 2130837546;
    public static final int g = 2130837547;
    public static final int h = 2130837548;
    public static final int i = 2130837549;
    public static final int j = 2130837631;
    public static final int k = 2130837633;
    public static final int l = 2130837634;
    public static final int m = 2130837635;
    public static final int n = 2130837636;
    public static final int o = 2130837638;
    public static final int p = 2130837645;
    public static final int q = 2130837646;
    public static final int r = 2130837648;
    public static final int s = 2130837649;
    public static final int t = 2130837650;
    public static final int u = 2130837656;
    public static final int v = 2130837658;
    public static final int w = 2130837659;
    public static final int x = 2130837661;
    public static final int y = 2130837663;
    public static final int z = 2130837665;
  }

  public static final class dimen {
    public static final int a = 2131492870;
    public static final int b = 2131492874;
    public static final int c = 2131492875;
    public static final int d = 2131492881;
    public static final int e = 2131492882;
    public static final int f = 2131492867;
    public static final int g = 2131492865;
    public static final int h = 2131492866;
    public static final int i = 2131492864;
    public static final int j = 2131492868;
    public static final int k = 2131492869;
    public static final int l = 2131492872;
    public static final int m = 2131492873;
    public static final int n = 2131492871;
    public static final int o = 2131492876;
    public static final int p = 2131492879;
    public static final int q = 2131492880;
    public static final int r = 2131492877;
    public static final int s = 2131492878;
  }

  public static final class color {
    public static final int a = 2131427342;
    public static final int b = 2131427343;
    public static final int c = 2131427333;
    public static final int d = 2131427344;
    public static final int e = 2131427335;
    public static final int f = 2131427338;
    public static final int g = 2131427339;
    public static final int h = 2131427330;
    public static final int i = 2131427336;
    public static final int j = 2131427328;
    public static final int k = 2131427329;
    public static final int l = 2131427334;
    public static final int m = 2131427337;
    public static final int n = 2131427341;
    public static final int o = 2131427340;
    public static final int p = 2131427331;
    public static final int q = 2131427332;
  }

  public static final class bool {
    public static final int a = 2131361793;
    public static final int b = 2131361792;
  }

  public static final class attr {
    public static final int a = 2130771974;
    public static final int b = 2130771971;
    public static final int c = 2130771972;
    public static final int d = 2130771970;
    public static final int e = 2130771969;
    public static final int f = 2130771968;
    public static final int g = 2130771973;
  }

  public static final class array {
    public static final int a = 2131623936;
  }

  public static final class animator {
    public static final int a = 2131034112;
    public static final int b = 2131034113;
    public static final int c = 2131034114;
    public static final int d = 2131034115;
  }
}
