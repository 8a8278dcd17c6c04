/*
 * Keeps one-time hint flags in a single process-wide instance, stored through ObjectFileStore
 * under KEY. getShowCaseVo loads it on first use, and if nothing is stored it saves a new instance
 * with every flag false. Callers change the public flags, then call save.
 */
package com.cydeno.zainhr.view.main.home_wall.objects;

import android.content.Context;

import com.cydeno.zainhr.storage.ObjectFileStore;

import java.io.Serializable;

public class ShowCaseVo implements Serializable {


    /**
     * Fixed so that stored instances keep deserializing after compatible class changes.
     */
    private static final long serialVersionUID = 19874L;

    private static final String KEY = "SHOW_CASE_VO";
    public boolean addRequestAppearsFirstTime;
    public boolean addChatAppearsFirstTime;
    public boolean postHomeAppearsFirstTime;
    public boolean swipeActionReceivedAppearsFirstTime;
    public boolean swipeActionSentAppearsFirstTime;
    public boolean swipeMedicalNetworkAppearsFirstTime;

    private static ShowCaseVo showCaseVo;

    public static ShowCaseVo getShowCaseVo(Context context) {
        if (showCaseVo == null) {
            showCaseVo = (ShowCaseVo) ObjectFileStore.loadObject(context, KEY);
            if (showCaseVo == null) {
                showCaseVo = new ShowCaseVo();
                showCaseVo.save(context);
            }
        }

        return showCaseVo;
    }

    public void save(Context context) {
        // Also makes this the cached instance, so later getShowCaseVo calls return it without
        // reloading.
        showCaseVo = this;
        ObjectFileStore.saveObject(context, KEY, this);
    }


}
