/*
 * Holds the immutable record of one downloaded extension pack: identity and category strings, game
 * version, source url and md5, an unpacked flag, an int plan state, an unpacked size and two
 * timestamps. The constructor checks every string for null and passes planState to
 * PlanState.validate before any field is assigned. Equality compares all twelve fields. Hashing
 * mixes the same fields in the same order. toString prints planState through PlanState.toStateName
 * rather than as a raw number.
 */
package rock.paper.scissors;

import kotlin.jvm.internal.Intrinsics;

/**
 * 本地保存的已下载扩展包
 */
public final class PlayerModDownloadEntity {

  public final String id;
  public final String name;
  public final String categoryId;
  public final String categoryName;
  public final String gameVersion;
  public final String url;
  public final String md5;
  public final boolean isUncompressed;
  public final int planState;
  // 解压后扩展包大小
  public final long totalUncompressedSize;
  // 模组远程创建时间
  public final long remoteCreateTime;
  // 下载完成时间
  public final long downloadCompletedTime;

  public PlayerModDownloadEntity(String id, String name, String categoryId, String categoryName, String gameVersion,
                                 String url, String md5, boolean isUncompressed, int planState, long totalUncompressedSize,
                                 long remoteCreateTime, long downloadCompletedTime) {
    // Intrinsics.checkNotNullParameter throws and names the parameter when it is null. This is why
    // hashCode below can call hashCode on these strings without null guards.
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(categoryId, "categoryId");
    Intrinsics.checkNotNullParameter(categoryName, "categoryName");
    Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(md5, "md5");
    PlanState.validate(planState, "planState");

    this.id = id;
    this.name = name;
    this.categoryId = categoryId;
    this.categoryName = categoryName;
    this.gameVersion = gameVersion;
    this.url = url;
    this.md5 = md5;
    this.isUncompressed = isUncompressed;
    this.planState = planState;
    this.totalUncompressedSize = totalUncompressedSize;
    this.remoteCreateTime = remoteCreateTime;
    this.downloadCompletedTime = downloadCompletedTime;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PlayerModDownloadEntity)) return false;

    PlayerModDownloadEntity entity = (PlayerModDownloadEntity) o;
    // The strings are compared with Intrinsics.areEqual, a null-safe equals, and the primitives
    // are compared with ==.
    return Intrinsics.areEqual(id, entity.id) &&
        Intrinsics.areEqual(name, entity.name) &&
        Intrinsics.areEqual(categoryId, entity.categoryId) &&
        Intrinsics.areEqual(categoryName, entity.categoryName) &&
        Intrinsics.areEqual(gameVersion, entity.gameVersion) &&
        Intrinsics.areEqual(url, entity.url) &&
        Intrinsics.areEqual(md5, entity.md5) &&
        isUncompressed == entity.isUncompressed &&
        planState == entity.planState &&
        totalUncompressedSize == entity.totalUncompressedSize &&
        remoteCreateTime == entity.remoteCreateTime &&
        downloadCompletedTime == entity.downloadCompletedTime;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running result by 31 and adds the next field's hash, so the order
    // of fields matters. Every field used here must also take part in equals.
    int result = id.hashCode();
    result = 31 * result + name.hashCode();
    result = 31 * result + categoryId.hashCode();
    result = 31 * result + categoryName.hashCode();
    result = 31 * result + gameVersion.hashCode();
    result = 31 * result + url.hashCode();
    result = 31 * result + md5.hashCode();
    result = 31 * result + (isUncompressed ? 1 : 0);
    result = 31 * result + PlanState.hash(planState);
    // Folds each long into an int by XOR-ing its high 32 bits into its low 32. For example,
    // 0x1_00000002 gives 1 ^ 2 = 3.
    result = 31 * result + (int) (totalUncompressedSize ^ (totalUncompressedSize >>> 32));
    result = 31 * result + (int) (remoteCreateTime ^ (remoteCreateTime >>> 32));
    result = 31 * result + (int) (downloadCompletedTime ^ (downloadCompletedTime >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Formats the object as ClassName(field=value, ...), listing the fields in declaration order.
    return "PlayerModDownloadEntity(" +
        "id=" + id + ", " +
        "name=" + name + ", " +
        "categoryId=" + categoryId + ", " +
        "categoryName=" + categoryName + ", " +
        "gameVersion=" + gameVersion + ", " +
        "url=" + url + ", " +
        "md5=" + md5 + ", " +
        "isUncompressed=" + isUncompressed + ", " +
        "planState=" + PlanState.toStateName(planState) + ", " +
        "totalUncompressedSize=" + totalUncompressedSize + ", " +
        "remoteCreateTime=" + remoteCreateTime + ", " +
        "downloadCompletedTime=" + downloadCompletedTime +
        ")";
  }
}
