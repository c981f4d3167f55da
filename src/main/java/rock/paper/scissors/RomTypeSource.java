package rock.paper.scissors;

/** Names the ROM (vendor system) a provider stands for. */
public abstract class RomTypeSource {
    public abstract RomType getRomType();
}
