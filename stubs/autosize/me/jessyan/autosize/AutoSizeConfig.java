// Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize): holds the settings, nothing rescales.
package me.jessyan.autosize;

import android.content.Context;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();
    private Context application;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    AutoSizeConfig init(Context application) {
        this.application = application;
        return this;
    }

    public Context getApplication() {
        return application;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
