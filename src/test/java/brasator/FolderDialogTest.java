package brasator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * Job 14, the output folder's Browse. The file dialogs of one process share their last state, so
 * this folder dialog runs in a process of its own, apart from JobsTest's file dialog.
 */
class FolderDialogTest extends Workspace {

  @Test
  void outputFolderBrowse() throws Throwable {
    device("PS3", "PS3");
    String chosen = Files.createDirectories(folder.resolve("chosen")).toString();
    run(w -> {
      answer(chosen, () -> push(w.outputFolderEditText.getParent(), "Browse"));
      assertEquals(chosen, w.outputFolderEditText.getText());
    });
  }
}
