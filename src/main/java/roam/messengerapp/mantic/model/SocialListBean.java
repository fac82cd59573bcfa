/*
 * Holds a name, two integer image values and a show flag. The constructor sets every field once,
 * and the getters only read them.
 */
package roam.messengerapp.mantic.model;

public class SocialListBean {

    String name;
    int image;
    int imageAlt;
    boolean show;

    /**
     * The argument order differs from the field order: show comes third and imageAlt last.
     */
    public SocialListBean(String name, int image, boolean show,int imageAlt) {
        this.name = name;
        this.image = image;
        this.imageAlt = imageAlt;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public boolean isShow() {
        return show;
    }

    public int getImageAlt() {
        return imageAlt;
    }

    @Override
    public String toString() {
        return "SocialListBean{" +
                "name='" + name + '\'' +
                ", image=" + image +
                ", image=" + imageAlt +
                ", isShow=" + show +
                '}';
    }
}
