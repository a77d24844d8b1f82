/* Stand-in for the radio SDK's fm.qingting.sdk.model.v6.ContentInterface: what a playable item shows. */
package fm.qingting.sdk.model.v6;

public interface ContentInterface {
    String getCategoryId();

    String getDisplayName();

    String getDisplayAvatarUrl();
}
