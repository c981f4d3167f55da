package rock.paper.scissors;

/** The vendor systems RomBrandProvider tells apart. */
public enum RomType {
    AmigoOS,
    ColorOS,
    EMUI,
    EUI,
    Flyme,
    FuntouchOS,
    MIUI,
    Sense,
    SmartisanOS
}
