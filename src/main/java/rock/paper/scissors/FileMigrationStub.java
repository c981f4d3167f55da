package rock.paper.scissors;

/**
 * 功能: IntValue 的子类, 没有任何差别
 */
public final class FileMigrationStub extends IntValue {
}
