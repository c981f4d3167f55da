package rock.paper.scissors;

/**
 * 功能: 标记接口
 * Marker interface with no members. Implementing it adds no behaviour.
 */
public interface EmptyMarker {
}
