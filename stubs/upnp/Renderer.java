// Stand-in for a UPnP/DLNA media renderer on the network (a TV or box that the Cling and CyberGarage
// stacks behind com.syvorix command), which is not rebuilt: a device in this process, found by its
// address, that keeps what its AVTransport and RenderingControl actions set.
package upnp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Renderer {

    private static final Map<String, Renderer> NETWORK = new ConcurrentHashMap<String, Renderer>();

    private final Map<String, String> variables = new ConcurrentHashMap<String, String>();

    /** A renderer appears under this address. */
    public static Renderer start(String address) {
        Renderer renderer = new Renderer();
        renderer.variables.put("TransportState", "NO_MEDIA_PRESENT");
        NETWORK.put(address, renderer);
        return renderer;
    }

    public static Renderer find(String address) {
        return address == null ? null : NETWORK.get(address);
    }

    public static void stop(String address) {
        NETWORK.remove(address);
    }

    /** A state variable, e.g. AVTransportURI, TransportState, Volume, Mute. */
    public String get(String variable) {
        return variables.get(variable);
    }

    /** Carries out one action; an error is thrown as UPnP's "code description". */
    synchronized Map<String, String> invoke(String action, Map<String, String> arguments) {
        if (!"0".equals(arguments.get("InstanceID"))) {
            throw new IllegalArgumentException("718 Invalid InstanceID");
        }
        Map<String, String> out = new LinkedHashMap<String, String>();
        if (action.equals("SetAVTransportURI")) {
            variables.put("AVTransportURI", arguments.get("CurrentURI"));
            variables.put("AVTransportURIMetaData", String.valueOf(arguments.get("CurrentURIMetaData")));
            variables.put("TransportState", "STOPPED");
        } else if (action.equals("Play")) {
            if (variables.get("AVTransportURI") == null) {
                throw new IllegalStateException("701 Transition not available");
            }
            variables.put("TransportState", "PLAYING");
            variables.put("TransportPlaySpeed", arguments.get("Speed"));
        } else if (action.equals("Pause")) {
            variables.put("TransportState", "PAUSED_PLAYBACK");
        } else if (action.equals("Stop")) {
            if (variables.get("AVTransportURI") != null) variables.put("TransportState", "STOPPED");
        } else if (action.equals("Seek")) {
            variables.put("SeekTarget", arguments.get("Target"));
        } else if (action.startsWith("Set") || action.equals("SelectPreset")) {
            for (Map.Entry<String, String> argument : arguments.entrySet()) {
                String name = argument.getKey();
                if (name.startsWith("Desired")) variables.put(name.substring(7), argument.getValue());
                if (name.equals("NewPlayMode")) variables.put("CurrentPlayMode", argument.getValue());
                if (name.equals("PresetName")) variables.put("PresetName", argument.getValue());
            }
        } else if (action.startsWith("Get")) {
            String name = action.substring(3);
            if (variables.containsKey(name)) out.put("Current" + name, variables.get(name));
        } else {
            throw new UnsupportedOperationException("401 Invalid Action");
        }
        return out;
    }
}
