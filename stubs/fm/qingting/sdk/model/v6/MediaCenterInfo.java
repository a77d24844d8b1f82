/* Stand-in for the radio SDK's fm.qingting.sdk.model.v6.MediaCenterInfo: one media server (domain and
 * URL templates) that MediaCenterHelper chooses from. */
package fm.qingting.sdk.model.v6;

public class MediaCenterInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String name, access, backupIps, codename, domain, protocol, replay, resourceProvided, result, slideReplay, testPath, type;
    private int weight;

    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public String getAccess() { return access; }
    public void setAccess(String v) { access = v; }
    public String getBackupIps() { return backupIps; }
    public void setBackupIps(String v) { backupIps = v; }
    public String getCodename() { return codename; }
    public void setCodename(String v) { codename = v; }
    /** The media domain; the system property qingting.media (host:port of the radio stand-in) replaces it. */
    public String getDomain() { return System.getProperty("qingting.media", domain); }
    public void setDomain(String v) { domain = v; }
    public String getProtocol() { return protocol; }
    public void setProtocol(String v) { protocol = v; }
    public String getReplay() { return replay; }
    public void setReplay(String v) { replay = v; }
    public String getResourceProvided() { return resourceProvided; }
    public void setResourceProvided(String v) { resourceProvided = v; }
    public String getResult() { return result; }
    public void setResult(String v) { result = v; }
    public String getSlideReplay() { return slideReplay; }
    public void setSlideReplay(String v) { slideReplay = v; }
    public String getTestPath() { return testPath; }
    public void setTestPath(String v) { testPath = v; }
    public String getType() { return type; }
    public void setType(String v) { type = v; }
    public int getWeight() { return weight; }
    public void setWeight(int v) { weight = v; }
}
