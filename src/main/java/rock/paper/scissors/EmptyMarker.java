package rock.paper.scissors;

/**
 * 功能: 标记接口
 */
public interface EmptyMarker {
}
