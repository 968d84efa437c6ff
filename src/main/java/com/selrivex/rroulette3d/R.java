package com.selrivex.rroulette3d;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int alt=0x7f020000;
        public static final int barbackground=0x7f020001;
        public static final int botcity=0x7f020002;
        public static final int botmars1=0x7f020003;
        public static final int botmoon=0x7f020004;
        public static final int cavedown=0x7f020005;
        public static final int cavefront=0x7f020006;
        public static final int cavefront_thumb=0x7f020007;
        public static final int caveleft=0x7f020008;
        public static final int change=0x7f020009;
        public static final int deneme2=0x7f02000a;
        public static final int downtron=0x7f02000b;
        public static final int fire=0x7f02000c;
        public static final int frontcity=0x7f02000d;
        public static final int frontcity_thumb=0x7f02000e;
        public static final int frontmars1=0x7f02000f;
        public static final int frontmars1_thumb=0x7f020010;
        public static final int frontmoon=0x7f020011;
        public static final int frontmoon_thumb=0x7f020012;
        public static final int fronttron=0x7f020013;
        public static final int fronttron_thumb=0x7f020014;
        public static final int handle=0x7f020015;
        public static final int headshot=0x7f020016;
        public static final int help=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        public static final int instructions2=0x7f020019;
        public static final int leftcity=0x7f02001a;
        public static final int leftmars1=0x7f02001b;
        public static final int leftmoon=0x7f02001c;
        public static final int lefttron=0x7f02001d;
        public static final int logo=0x7f02001e;
        public static final int on=0x7f02001f;
        public static final int on_thumb=0x7f020020;
        public static final int settings=0x7f020021;
        public static final int sol=0x7f020022;
        public static final int survived=0x7f020023;
        public static final int texticon=0x7f020024;
    }
    public static final class id {
        public static final int ImageView01=0x7f080003;
        public static final int board_layout=0x7f080000;
        public static final int cancel=0x7f08000b;
        public static final int headshot_tv=0x7f080001;
        public static final int high=0x7f080008;
        public static final int low=0x7f08000a;
        public static final int medium=0x7f080009;
        public static final int okay_button=0x7f080005;
        public static final int pull_trigger_iv=0x7f080004;
        public static final int radioGroup=0x7f080007;
        public static final int save=0x7f08000c;
        public static final int scrollView=0x7f080002;
        public static final int textView1=0x7f080006;
    }
    public static final class layout {
        public static final int board=0x7f030000;
        public static final int instructions=0x7f030001;
        public static final int settings=0x7f030002;
    }
    public static final class raw {
        public static final int backtrigger_obj=0x7f050000;
        public static final int bullet_0ser=0x7f050001;
        public static final int bullet_1ser=0x7f050002;
        public static final int bullet_2ser=0x7f050003;
        public static final int bullet_3ser=0x7f050004;
        public static final int bullet_4ser=0x7f050005;
        public static final int bullet_5ser=0x7f050006;
        public static final int core_picker_obj=0x7f050007;
        public static final int son__12ser=0x7f050008;
        public static final int son__13ser=0x7f050009;
        public static final int son__14ser=0x7f05000a;
        public static final int son__15ser=0x7f05000b;
        public static final int trigger_obj=0x7f05000c;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int menu_settings=0x7f060001;
        public static final int info=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int Theme_Transparent=0x7f070002;
    }
    public static final class xml {
        public static final int progress_drawable=0x7f040000;
        public static final int thumb_drawable=0x7f040001;
    }
}
