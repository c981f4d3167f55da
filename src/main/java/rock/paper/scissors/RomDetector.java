package rock.paper.scissors;

import android.os.Build;
import android.os.SystemProperties;

import java.util.Locale;

/**
 * The phone's ROM: manufacturer is the maker, name the ROM (MIUI, EMUI...) and version the one that the
 * ROM's own system property holds. Found once per process into current.
 */
public final class RomDetector {
    public static RomDetector current;

    // maker as in Build.MANUFACTURER or Build.BRAND, ROM name, the property with the ROM's version
    private static final String[][] ROMS = {
            {"gionee", "AmigoOS", "ro.gn.sv.version"},
            {"oppo", "ColorOS", "ro.build.version.opporom"},
            {"huawei", "EMUI", "ro.build.version.emui"},
            {"letv", "EUI", "ro.letv.release.version"},
            {"meizu", "Flyme", "ro.build.display.id"},
            {"vivo", "FuntouchOS", "ro.vivo.os.build.display.id"},
            {"xiaomi", "MIUI", "ro.miui.ui.version.name"},
            {"htc", "Sense", "ro.build.sense.version"},
            {"smartisan", "SmartisanOS", "ro.smartisan.version"},
    };

    public final String manufacturer;
    public final String name;
    public final String version;

    public RomDetector(String manufacturer, String name, String version) {
        this.manufacturer = manufacturer;
        this.name = name;
        this.version = version;
    }

    /** A phone of none of these makers reports its Android build. */
    public static RomDetector detect() {
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND.toLowerCase(Locale.ROOT);
        for (String[] rom : ROMS) {
            if (maker.contains(rom[0]) || brand.contains(rom[0])) {
                return new RomDetector(Build.MANUFACTURER, rom[1], SystemProperties.get(rom[2], ""));
            }
        }
        return new RomDetector(Build.MANUFACTURER, "Android", Build.DISPLAY);
    }
}
