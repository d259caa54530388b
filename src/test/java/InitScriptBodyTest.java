/*
 * Checks that mapPath turns a drive-letter path into its /mnt form and returns absolute POSIX and
 * relative paths unchanged.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class InitScriptBodyTest {
    @Test
    void mapPathMovesOnlyDrivePathsThatAreNotAbsoluteHere() {
        InitScriptBody script = new InitScriptBody();
        assertEquals("/mnt/d/tools/a.jar", script.mapPath("D:/tools/a.jar"));
        assertEquals("/opt/a.jar", script.mapPath("/opt/a.jar"));
        assertEquals("lib/a.jar", script.mapPath("lib/a.jar"));
    }
}
