package com.tortazo.databinding;

@SuppressWarnings("unused")
public final class R {
  private R() {}

  public static final class anim {

    public static final int anim_bottom_in = 2130771980;

    public static final int anim_bottom_out = 2130771981;

    public static final int anim_left_in = 2130771982;

    public static final int anim_left_out = 2130771983;

    public static final int anim_right_in = 2130771984;

    public static final int anim_right_out = 2130771985;

    public static final int anim_top_in = 2130771986;

    public static final int anim_top_out = 2130771987;

    private anim() {}
  }

  public static final class attr {

    public static final int autoplay = 2130968646;

    public static final int backgroundColor = 2130968648;

    public static final int bottomImage = 2130968686;

    public static final int bottomLeftRound = 2130968688;

    public static final int bottomRightRound = 2130968690;

    public static final int count = 2130968891;

    public static final int delay = 2130968920;

    public static final int delayTime = 2130968921;

    public static final int delayed = 2130968922;

    public static final int direction = 2130968929;

    public static final int duration = 2130968957;

    public static final int inhaleDir = 2130969124;

    public static final int line = 2130969248;

    public static final int lineColor = 2130969249;

    public static final int lineHeight = 2130969250;

    public static final int lineHorizontalColor = 2130969251;

    public static final int lineVerticalColor = 2130969253;

    public static final int lineWidth = 2130969254;

    public static final int maxRotate = 2130969360;

    public static final int minAlpha = 2130969375;

    public static final int minScale = 2130969378;

    public static final int mvAnimDuration = 2130969435;

    public static final int mvDirection = 2130969436;

    public static final int mvFont = 2130969437;

    public static final int mvGravity = 2130969438;

    public static final int mvInterval = 2130969439;

    public static final int mvSingleLine = 2130969440;

    public static final int mvTextColor = 2130969441;

    public static final int mvTextSize = 2130969442;

    public static final int pageMargin = 2130969472;

    public static final int pathWidth = 2130969482;

    public static final int percentToWidth = 2130969485;

    public static final int period = 2130969489;

    public static final int polygon = 2130969497;

    public static final int refresh = 2130969528;

    public static final int rvg_direction = 2130969547;

    public static final int rvg_duration = 2130969548;

    public static final int scale = 2130969550;

    public static final int shape = 2130969566;

    public static final int showPage = 2130969585;

    public static final int speed = 2130969606;

    public static final int style = 2130969699;

    public static final int topImage = 2130969866;

    public static final int topLeftRound = 2130969868;

    public static final int topRightRound = 2130969869;

    public static final int type = 2130969896;

    public static final int wr_a = 2130969931;

    public static final int wr_background = 2130969932;

    public static final int wr_duration = 2130969933;

    public static final int wr_dx = 2130969934;

    public static final int wr_foreground = 2130969935;

    public static final int wr_progress = 2130969936;

    public static final int wr_w = 2130969937;

    private attr() {}
  }

  public static final class dimen {

    public static final int dp1 = 2131165328;

    private dimen() {}
  }

  public static final class id {

    public static final int DOWN = 2131296260;

    public static final int LEFT = 2131296264;

    public static final int RIGHT = 2131296268;

    public static final int UP = 2131296278;

    public static final int all = 2131296341;

    public static final int alpha = 2131296343;

    public static final int backward = 2131296362;

    public static final int banner_music_bg_iv1 = 2131296363;

    public static final int banner_music_bg_iv2 = 2131296364;

    public static final int banner_music_bg_iv3 = 2131296365;

    public static final int bottom_to_top = 2131296377;

    public static final int card = 2131296390;

    public static final int carousel_id = 2131296391;

    public static final int center = 2131296394;

    public static final int circle = 2131296405;

    public static final int common = 2131296416;

    public static final int data_binding_rv = 2131296437;

    public static final int forward = 2131296509;

    public static final int frame1 = 2131296511;

    public static final int frame2 = 2131296512;

    public static final int frame3 = 2131296513;

    public static final int frame4 = 2131296514;

    public static final int frame5 = 2131296515;

    public static final int gridHorizontal = 2131296528;

    public static final int gridVertical = 2131296529;

    public static final int heart = 2131296538;

    public static final int horizontal = 2131296545;

    public static final int kuWoMusic = 2131296577;

    public static final int left = 2131296581;

    public static final int left_to_right = 2131296583;

    public static final int looper = 2131296600;

    public static final int next = 2131296679;

    public static final int non = 2131296682;

    public static final int polygon = 2131296716;

    public static final int previous = 2131296721;

    public static final int right = 2131296735;

    public static final int right_to_left = 2131296739;

    public static final int rotate = 2131296740;

    public static final int rotateDown = 2131296741;

    public static final int rotateUp = 2131296743;

    public static final int rotateY = 2131296744;

    public static final int round = 2131296745;

    public static final int scaleIn = 2131296757;

    public static final int screenSaver = 2131296759;

    public static final int staggeredHorizontal = 2131296840;

    public static final int staggeredVertical = 2131296841;

    public static final int star = 2131296843;

    public static final int start = 2131296845;

    public static final int top_to_bottom = 2131296903;

    public static final int vertical = 2131296950;

    public static final int zoom = 2131296976;

    private id() {}
  }

  public static final class layout {

    public static final int banner_common = 2131492971;

    public static final int banner_ku_wo_music = 2131492972;

    public static final int banner_rotate = 2131492973;

    public static final int banner_screen_saver = 2131492974;

    public static final int banner_zoom = 2131492975;

    private layout() {}
  }

  public static final class mipmap {

    public static final int fengshan = 2131623946;

    public static final int leaf = 2131623970;

    private mipmap() {}
  }

  public static final class style {

    public static final int NoAnimationStyle = 2131886398;

    public static final int Splash = 2131886487;

    public static final int TransparentStyle = 2131886829;

    private style() {}
  }

  public static final class styleable {

    public static final int Banner_delay = 0;

    public static final int Banner_delayTime = 1;

    public static final int Banner_type = 2;

    public static final int BrushStripView_bottomImage = 0;

    public static final int BrushStripView_pathWidth = 1;

    public static final int BrushStripView_topImage = 2;

    public static final int FanProgress_backgroundColor = 0;

    public static final int FanProgress_period = 1;

    public static final int FanProgress_speed = 2;

    public static final int MarqueeView_mvAnimDuration = 0;

    public static final int MarqueeView_mvDirection = 1;

    public static final int MarqueeView_mvFont = 2;

    public static final int MarqueeView_mvGravity = 3;

    public static final int MarqueeView_mvInterval = 4;

    public static final int MarqueeView_mvSingleLine = 5;

    public static final int MarqueeView_mvTextColor = 6;

    public static final int MarqueeView_mvTextSize = 7;

    public static final int PercentViewGroup_percentToWidth = 0;

    public static final int PercentViewGroup_scale = 1;

    public static final int RecycleViewGroup_inhaleDir = 0;

    public static final int RecyclerView_android_clipToPadding = 1;

    public static final int RecyclerView_android_descendantFocusability = 2;

    public static final int RecyclerView_android_orientation = 0;

    public static final int RecyclerView_count = 3;

    public static final int RecyclerView_direction = 4;

    public static final int RecyclerView_fastScrollEnabled = 5;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 7;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 8;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 9;

    public static final int RecyclerView_layoutManager = 10;

    public static final int RecyclerView_line = 11;

    public static final int RecyclerView_lineColor = 12;

    public static final int RecyclerView_lineHeight = 13;

    public static final int RecyclerView_lineHorizontalColor = 14;

    public static final int RecyclerView_lineVerticalColor = 15;

    public static final int RecyclerView_lineWidth = 16;

    public static final int RecyclerView_reverseLayout = 17;

    public static final int RecyclerView_spanCount = 18;

    public static final int RecyclerView_stackFromEnd = 19;

    public static final int RefreshSurfaceView_refresh = 0;

    public static final int RollViewGroup_rvg_direction = 0;

    public static final int RollViewGroup_rvg_duration = 1;

    public static final int ShapeViewGroup_bottomLeftRound = 0;

    public static final int ShapeViewGroup_bottomRightRound = 1;

    public static final int ShapeViewGroup_polygon = 2;

    public static final int ShapeViewGroup_shape = 3;

    public static final int ShapeViewGroup_topLeftRound = 4;

    public static final int ShapeViewGroup_topRightRound = 5;

    public static final int ViewPageBanner_autoplay = 0;

    public static final int ViewPageBanner_delayed = 1;

    public static final int ViewPageBanner_duration = 2;

    public static final int ViewPageBanner_maxRotate = 3;

    public static final int ViewPageBanner_minAlpha = 4;

    public static final int ViewPageBanner_minScale = 5;

    public static final int ViewPageBanner_pageMargin = 6;

    public static final int ViewPageBanner_showPage = 7;

    public static final int ViewPageBanner_style = 8;

    public static final int WaterRipple_wr_a = 0;

    public static final int WaterRipple_wr_background = 1;

    public static final int WaterRipple_wr_duration = 2;

    public static final int WaterRipple_wr_dx = 3;

    public static final int WaterRipple_wr_foreground = 4;

    public static final int WaterRipple_wr_progress = 5;

    public static final int WaterRipple_wr_w = 6;

    public static final int[] Banner = {
      2130968920, 2130968921, 2130969896
    };

    public static final int[] BrushStripView = {
      2130968686, 2130969482, 2130969866
    };

    public static final int[] FanProgress = {
      2130968648, 2130969489, 2130969606
    };

    public static final int[] MarqueeView = {
      2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440,
      2130969441, 2130969442
    };

    public static final int[] PercentViewGroup = {
      2130969485, 2130969550
    };

    public static final int[] RecycleViewGroup = {
      2130969124
    };

    public static final int[] RecyclerView = {
      16842948, 16842987, 16842993, 2130968891, 2130968929, 2130969018,
      2130969019, 2130969020, 2130969021, 2130969022, 2130969172, 2130969248,
      2130969249, 2130969250, 2130969251, 2130969253, 2130969254, 2130969535,
      2130969605, 2130969675
    };

    public static final int[] RefreshSurfaceView = {
      2130969528
    };

    public static final int[] RollViewGroup = {
      2130969547, 2130969548
    };

    public static final int[] ShapeViewGroup = {
      2130968688, 2130968690, 2130969497, 2130969566, 2130969868, 2130969869
    };

    public static final int[] ViewPageBanner = {
      2130968646, 2130968922, 2130968957, 2130969360, 2130969375, 2130969378,
      2130969472, 2130969585, 2130969699
    };

    public static final int[] WaterRipple = {
      2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936,
      2130969937
    };

    private styleable() {}
  }

  public static final class xml {

    public static final int banner_common_scene = 2132017153;

    public static final int banner_ku_wo_music_scene = 2132017154;

    public static final int banner_rotate_scene = 2132017155;

    public static final int banner_screen_saver_scene = 2132017156;

    public static final int banner_zoom_scene = 2132017157;

    private xml() {}
  }
}
