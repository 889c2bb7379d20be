package rafting.king.gardenphotoeditor;

public class AdItem {
    private String applicationName,text,applicationLink,iconLink;

    public String getApplicationName() {
        return applicationName;
    }
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
    public String getApplicationLink() {
        return applicationLink;
    }
    public void setText(String text) {
        this.text = text;
    }
    public String getIconLink(){
        return iconLink;
    }
    public void setApplicationLink(String appLink){
        this.applicationLink =appLink;
    }
    public void setIconLink(String iconLink){
        this.iconLink = iconLink;
    }
}
