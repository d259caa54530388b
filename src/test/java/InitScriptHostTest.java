/*
 * Runs the host in-process and checks that the resolved init-script classpath holds exactly
 * fourteen files.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Set;

import org.junit.jupiter.api.Test;

class InitScriptHostTest {
    @Test
    void scriptPutsItsFourteenMappedJarsOnTheInitScriptClasspath() {
        Set<File> classpath = InitScriptHost.classpath();
        assertEquals(14, classpath.size());
        for (File file : classpath) {
            // Each entry must be a jar under /mnt/c/; the path is the failure message, naming the
            // offending entry.
            assertTrue(file.getPath().startsWith("/mnt/c/") && file.getPath().endsWith(".jar"), file.getPath());
        }
    }
}
