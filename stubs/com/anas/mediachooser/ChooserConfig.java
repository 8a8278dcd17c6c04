// Stand-in for the media chooser com.anas.mediachooser (private, not served): where picked media are written.
package com.anas.mediachooser;

public class ChooserConfig {

    String outputDir;

    public void setOutputDir(String outputDir) {
        this.outputDir = outputDir;
    }
}
