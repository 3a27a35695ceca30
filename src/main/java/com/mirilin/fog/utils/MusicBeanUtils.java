/*
 * Reads and writes a few playback settings in SPUtils' default store: a breath_shock flag that is
 * true until set, a premium_wooden flag that is only written, and a bg_position index.
 */
package com.mirilin.fog.utils;

import com.blankj.utilcode.util.SPUtils;

public class MusicBeanUtils {


    public static boolean getBreathShock(){
        return SPUtils.getInstance().getBoolean("breath_shock",true);
    }
    public static void setBreathShock(boolean shock){
        SPUtils.getInstance().put("breath_shock",shock);
    }

    public static void setBgPosition(int position){
        SPUtils.getInstance().put("bg_position",position);
    }
    public static void setPremiumWooden(boolean b){
        SPUtils.getInstance().put("premium_wooden",b);
    }
    public static int getPosition(){
        // There is no explicit default here, so a position that was never saved comes back as
        // SPUtils' own default for getInt.
        return SPUtils.getInstance().getInt("bg_position");
    }
}
