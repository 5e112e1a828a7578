/*
 * Holds an ad slot's height, read through getHeight, and a title and description that setContent
 * sets together.
 */
package ad.bridge.callback;

// 广告位参数
public class AdInfo2 {
    private int height;
    private String title;
    private String desc;

    public int getHeight() {
        return height;
    }

    public void setContent(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
