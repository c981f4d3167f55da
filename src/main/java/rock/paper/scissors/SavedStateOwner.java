package rock.paper.scissors;

public interface SavedStateOwner {
    SavedStateStore getSavedStateRegistry();
}
