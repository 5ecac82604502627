/*
 * Turns a compact string of letter commands and integers into Android Path objects, plus optional
 * start and end arrow paths for a shape. parsePath drives the loop: parseCommand reads a run of
 * letters into a command code, parseNumbers reads the integers up to the next letter, and
 * drawCommand appends that command to the current Path while tracking the pen in currentPoint.
 * Code 4 splits the output into separate Path objects. Arrows are computed only for the second
 * drawn command and for the last command before each split or the end of the data. All cursor,
 * buffer and pen state lives in instance fields reached through the static instance, so one parse
 * must finish before another starts on it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import app.shape.draw.core.geometry.arrow.ArrowGeometry;
import app.shape.draw.core.geometry.arrow.ArrowSegment;
import app.shape.draw.core.model.MergedShapeModel;
import app.shape.draw.core.model.ShapeStyle;

public class PathDataParser {
   public static PathDataParser instance = new PathDataParser();
   public static byte NO_COMMAND = -1;
   public static byte COMMAND_ACTIVE = 1;
   public static byte COMMAND_END = 2;
   /**
    * 0 until the first command is drawn, COMMAND_END while drawing the last command of a sub-path,
    * otherwise COMMAND_ACTIVE.
    */
   public byte state;
   /**
    * State the previously drawn command had; it is 0 only while the second command is drawn, which
    * is what gates the start arrow.
    */
   public byte previousState;
   public PointF lastPoint;
   public PointF lastControlPoint1;
   public PointF lastControlPoint2;
   /**
    * Absolute pen position; relative commands offset from it, and arrows use it as a segment
    * start.
    */
   public PointF currentPoint;
   /**
    * Set by the most recent start or end arrow; a later end arrow in the same parse replaces an
    * earlier one.
    */
   public Path pathStart;
   public Path pathEnd;
   public StringBuilder buffer;
   public List<Integer> numbers;
   /**
    * Read cursor into the path string, shared by parseCommand and parseNumbers, so each call
    * continues exactly where the other stopped.
    */
   public int position;

   public PathDataParser() {
      this.state = NO_COMMAND;
      this.previousState = NO_COMMAND;
      this.lastPoint = new PointF();
      this.lastControlPoint1 = new PointF();
      this.lastControlPoint2 = new PointF();
      this.currentPoint = new PointF();
      this.pathStart = null;
      this.pathEnd = null;
      this.buffer = new StringBuilder();
      this.numbers = new ArrayList();
   }

   public static PathDataParser getInstance() {
      return instance;
   }

   // Absolute start of the last segment of a relative line (6) or relative curve (7) command.
   private PointF lastSegmentStart(byte command, Integer[] values) {
      // Walks from the pen through every segment except the last, adding each segment's end
      // offset, which is the final pair of each 2- or 6-value group. Example: relative line values
      // [3,4,5,6] from pen (1,1): i=0 adds (3,4), giving (4,5); then 2+2<4 fails, so the last
      // segment starts at (4,5). It must run before the drawing loop advances currentPoint.
      PointF start = new PointF(this.currentPoint.x, this.currentPoint.y);
      int step = command == 6 ? 2 : 6;
      for (int i = 0; i + step < values.length; i += step) {
         start.offset((float)values[i + step - 2], (float)values[i + step - 1]);
      }
      return start;
   }

   /**
    * Consumes every consecutive letter at the cursor as one token and matches it
    * case-insensitively; a cursor on a non-letter or at the end gives an empty token and -1. Codes
    * 8 to 18 are recognised, but drawCommand adds nothing for them.
    */
   public final byte parseCommand(String pathData) {
      this.buffer.delete(0, this.buffer.length());
      while (this.position < pathData.length() && Character.isLetter(pathData.charAt(this.position))) {
         this.buffer.append(pathData.charAt(this.position++));
      }

      String command = this.buffer.toString();
      // A token containing h loses its first two letters before matching, so "ahl" is matched as
      // "l" and returns 1.
      if (command.contains("h")) {
         command = command.substring(2);
      }

      if ("m".equalsIgnoreCase(command)) {
         return 0;
      } else if ("l".equalsIgnoreCase(command)) {
         return 1;
      } else if ("c".equalsIgnoreCase(command)) {
         return 2;
      } else if ("x".equalsIgnoreCase(command)) {
         return 3;
      } else if ("e".equalsIgnoreCase(command)) {
         return 4;
      } else if ("t".equalsIgnoreCase(command)) {
         return 5;
      } else if ("r".equalsIgnoreCase(command)) {
         return 6;
      } else if ("v".equalsIgnoreCase(command)) {
         return 7;
      } else if ("nf".equalsIgnoreCase(command)) {
         return 8;
      } else if ("ns".equalsIgnoreCase(command)) {
         return 9;
      } else if ("ae".equalsIgnoreCase(command)) {
         return 10;
      } else if ("al".equalsIgnoreCase(command)) {
         return 11;
      } else if ("at".equalsIgnoreCase(command)) {
         return 12;
      } else if ("ar".equalsIgnoreCase(command)) {
         return 13;
      } else if ("wa".equalsIgnoreCase(command)) {
         return 14;
      } else if ("wr".equalsIgnoreCase(command)) {
         return 15;
      } else if ("qx".equalsIgnoreCase(command)) {
         return 16;
      } else if ("qy".equalsIgnoreCase(command)) {
         return 17;
      } else if ("qb".equalsIgnoreCase(command)) {
         return 18;
      } else {
         // An unknown token without an x returns -1, which ends parsing in parsePath.
         if (!command.contains("x") && !command.contains("X")) {
            return -1;
         }

         // Treat the run as a close command and re-read the letters after the first one
         this.position -= command.length() - 1;
         return 3;
      }
   }

   /**
    * Reads integers written as a,b pairs until the next letter or the end; a missing value becomes
    * 0, so the result always has even length. Example: "10,20,30,40" gives [10,20,30,40], while "5
    * 7" gives [5,0,7,0], because the space ends the first pair and is then skipped.
    */
   public final Integer[] parseNumbers(String pathData) {
      this.numbers.clear();

      while (this.position < pathData.length() && !Character.isLetter(pathData.charAt(this.position))) {
         int[] pair = new int[2];
         int start = this.position;
         this.buffer.delete(0, this.buffer.length());

         // Only digits and minus signs are taken, so "1.5" becomes [1,0,5,0]. A lone "-" or a
         // number too large for int makes parseInt throw, and parsePath then returns null.
         while (this.position < pathData.length()
               && (Character.isDigit(pathData.charAt(this.position)) || pathData.charAt(this.position) == '-')) {
            this.buffer.append(pathData.charAt(this.position++));
         }

         if (this.buffer.length() > 0) {
            pair[0] = Integer.parseInt(this.buffer.toString());
         }

         if (this.position < pathData.length() && pathData.charAt(this.position) == ',') {
            ++this.position;
            this.buffer.delete(0, this.buffer.length());

            while (this.position < pathData.length()
                  && (Character.isDigit(pathData.charAt(this.position)) || pathData.charAt(this.position) == '-')) {
               this.buffer.append(pathData.charAt(this.position++));
            }

            if (this.buffer.length() > 0) {
               pair[1] = Integer.parseInt(this.buffer.toString());
            }

            if (this.position < pathData.length() && pathData.charAt(this.position) == ',') {
               ++this.position;
            }
         }

         // Nothing was consumed, so the cursor steps over this character; without this the outer
         // loop would never advance.
         if (this.position == start) {
            ++this.position;
            continue;
         }

         this.numbers.add(pair[0]);
         this.numbers.add(pair[1]);
      }

      List<Integer> list = this.numbers;
      return list.toArray(new Integer[list.size()]);
   }

   // Applies one command to the path and computes the start and end arrow segments where needed
   public final void drawCommand(MergedShapeModel shape, int lineWidth, Path path, byte command, Integer[] values) {
      float x;
      float y;
      ArrowSegment startArrow;
      // The start arrow is built only when the previous drawn command was the first of the parse,
      // and only for codes 1, 2, 6 and 7. The first segment is passed reversed so that it finishes
      // at the current point; relative values are first made absolute from it.
      if (this.previousState == 0 && shape != null && shape.hasStartArrow()) {
         if (command == 1) {
            startArrow = ArrowGeometry.lineArrow((float)values[0], (float)values[1], this.currentPoint.x, this.currentPoint.y, shape.startStyle, lineWidth, 1.0F);
         } else if (command == 2) {
            startArrow = ArrowGeometry.curveArrow((float)values[4], (float)values[5], (float)values[2], (float)values[3], (float)values[0], (float)values[1], this.currentPoint.x, this.currentPoint.y, shape.startStyle, lineWidth);
         } else if (command == 6) {
            x = this.currentPoint.x;
            y = this.currentPoint.y;
            startArrow = ArrowGeometry.lineArrow((float)values[0] + x, (float)values[1] + y, x, y, shape.startStyle, lineWidth, 1.0F);
         } else if (command == 7) {
            x = this.currentPoint.x;
            y = this.currentPoint.y;
            startArrow = ArrowGeometry.curveArrow((float)values[4] + x, (float)values[5] + y, (float)values[2] + x, (float)values[3] + y, (float)values[0] + x, (float)values[1] + y, x, y, shape.startStyle, lineWidth);
         } else {
            startArrow = null;
         }
      } else {
         startArrow = null;
      }

      ArrowSegment endArrow;
      // The end arrow is built for the last command before an e or the end of the data. It uses
      // the last segment, which starts at the previous point given in the data when there is more
      // than one segment, and at currentPoint otherwise.
      if (this.state == COMMAND_END && shape != null && shape.hasEndArrow()) {
         int length = values.length;
         if (command == 1) {
            if (length > 2) {
               endArrow = ArrowGeometry.lineArrow((float)values[length - 4], (float)values[length - 3], (float)values[length - 2], (float)values[length - 1], shape.endStyle, lineWidth, 1.0F);
            } else {
               endArrow = ArrowGeometry.lineArrow(this.currentPoint.x, this.currentPoint.y, (float)values[length - 2], (float)values[length - 1], shape.endStyle, lineWidth, 1.0F);
            }
         } else if (command == 2) {
            // Example: two absolute curves (12 values) use values 4 and 5, the first curve's end,
            // as the start of the last curve.
            if (length > 6) {
               endArrow = ArrowGeometry.curveArrow((float)values[length - 8], (float)values[length - 7], (float)values[length - 6], (float)values[length - 5], (float)values[length - 4], (float)values[length - 3], (float)values[length - 2], (float)values[length - 1], shape.endStyle, lineWidth);
            } else {
               endArrow = ArrowGeometry.curveArrow(this.currentPoint.x, this.currentPoint.y, (float)values[length - 6], (float)values[length - 5], (float)values[length - 4], (float)values[length - 3], (float)values[length - 2], (float)values[length - 1], shape.endStyle, lineWidth);
            }
         } else if (command == 6) {
            x = this.currentPoint.x;
            y = this.currentPoint.y;
            // For relative lines, lastSegmentStart makes the last segment absolute before it is
            // passed.
            if (length > 2) {
               PointF from = this.lastSegmentStart(command, values);
               endArrow = ArrowGeometry.lineArrow(from.x, from.y, (float)values[length - 2] + from.x, (float)values[length - 1] + from.y, shape.endStyle, lineWidth, 1.0F);
            } else {
               endArrow = ArrowGeometry.lineArrow(x, y, (float)values[length - 2] + x, (float)values[length - 1] + y, shape.endStyle, lineWidth, 1.0F);
            }
         } else if (command == 7) {
            x = this.currentPoint.x;
            y = this.currentPoint.y;
            if (length > 6) {
               PointF from = this.lastSegmentStart(command, values);
               endArrow = ArrowGeometry.curveArrow(from.x, from.y, (float)values[length - 6] + from.x, (float)values[length - 5] + from.y, (float)values[length - 4] + from.x, (float)values[length - 3] + from.y, (float)values[length - 2] + from.x, (float)values[length - 1] + from.y, shape.endStyle, lineWidth);
            } else {
               endArrow = ArrowGeometry.curveArrow(x, y, (float)values[length - 6] + x, (float)values[length - 5] + y, (float)values[length - 4] + x, (float)values[length - 3] + y, (float)values[length - 2] + x, (float)values[length - 1] + y, shape.endStyle, lineWidth);
            }
         } else {
            endArrow = null;
         }
      } else {
         endArrow = null;
      }

      if (startArrow != null) {
         this.pathStart = startArrow.path;
         // Reset discards the preceding moveTo, so the sub-path restarts at the point
         // adjustEndpoint computes from the pen and the arrow's point rather than at the original
         // pen position.
         path.reset();
         ShapeStyle startStyle = shape.startStyle;
         // A null start style passes arrow type 0.
         PointF start = ArrowGeometry.adjustEndpoint(this.currentPoint.x, this.currentPoint.y, startArrow.point.x, startArrow.point.y, startStyle != null ? startStyle.arrowType : (byte) 0);
         path.moveTo(start.x, start.y);
         // For relative commands, the first segment's offsets absorb the shift and the pen moves
         // to the new start, so that segment's absolute points stay put, rounded to integers.
         // Example: pen (10,10), new start (12,10) and offset (5,0) become offset (3,0), still
         // ending at (15,10). Count 6 covers both control points and the end of a curve.
         if (command == 6 || command == 7) {
            float dx = this.currentPoint.x - start.x;
            float dy = this.currentPoint.y - start.y;
            int count = command == 6 ? 2 : 6;
            for (int i = 0; i < count; i += 2) {
               values[i] = Math.round(values[i] + dx);
               values[i + 1] = Math.round(values[i + 1] + dy);
            }
            this.currentPoint.set(start);
         }
      }

      if (endArrow != null) {
         this.pathEnd = endArrow.path;
         int length = values.length;
         // Absolute commands use a zero base. Relative ones turn the last end point into an
         // absolute point via the segment start, adjust it, and store it back as an offset; the
         // int cast truncates toward zero. lastSegmentStart reads the pen after any start-arrow
         // shift above, which matches because that shift kept absolute positions.
         PointF base = command == 6 || command == 7 ? this.lastSegmentStart(command, values) : new PointF();
         PointF end = ArrowGeometry.adjustEndpoint((float)values[length - 2] + base.x, (float)values[length - 1] + base.y, endArrow.point.x, endArrow.point.y, shape.getEndArrowType());
         values[length - 2] = (int)(end.x - base.x);
         values[length - 1] = (int)(end.y - base.y);
      }

      int index;
      // Dispatch by code: 0 absolute move, 1 absolute lines, 2 absolute cubics, 3 close, 5
      // relative move, 6 relative lines, 7 relative cubics; any other code adds nothing to the
      // path.
      if (command != 0) {
         if (command != 1) {
            if (command != 2) {
               if (command != 3) {
                  if (command != 5) {
                     if (command != 6) {
                        if (command == 7) {
                           // Six values per curve; a trailing incomplete group is ignored. Control
                           // points are stored as absolute points from the pen before it advances.
                           for(index = 0; index < values.length - 5; index += 6) {
                              path.rCubicTo((float)values[index], (float)values[index + 1], (float)values[index + 2], (float)values[index + 3], (float)values[index + 4], (float)values[index + 5]);
                              this.lastPoint.set(this.currentPoint);
                              this.lastControlPoint1.set(this.currentPoint.x + (float)values[index], this.currentPoint.y + (float)values[index + 1]);
                              this.lastControlPoint2.set(this.currentPoint.x + (float)values[index + 2], this.currentPoint.y + (float)values[index + 3]);
                              this.currentPoint.offset((float)values[index + 4], (float)values[index + 5]);
                           }
                        }
                     } else {
                        // One pair per line; an odd trailing value is ignored.
                        for(index = 0; index < values.length - 1; index += 2) {
                           path.rLineTo((float)values[index], (float)values[index + 1]);
                           this.lastPoint.set(this.currentPoint);
                           this.currentPoint.offset((float)values[index], (float)values[index + 1]);
                        }
                     }
                  } else if (values.length >= 2) {
                     // Only the first pair is used; extra values are dropped.
                     path.rMoveTo((float)values[0], (float)values[1]);
                     this.lastPoint.set(this.currentPoint);
                     this.currentPoint.offset((float)values[0], (float)values[1]);
                  } else if (values.length == 1) {
                     // A single value is taken as an x offset.
                     path.rMoveTo((float)values[0], 0.0F);
                     this.lastPoint.set(this.currentPoint);
                     this.currentPoint.offset((float)values[0], 0.0F);
                  } else {
                     path.rMoveTo(0.0F, 0.0F);
                     this.lastPoint.set(this.currentPoint);
                     this.currentPoint.offset(0.0F, 0.0F);
                  }
               } else {
                  // Closing leaves currentPoint unchanged.
                  path.close();
               }
            } else {
               // Each group of six is an absolute cubic; the pen is set to each end point in turn,
               // and an incomplete trailing group is ignored.
               for(index = 0; index < values.length - 5; index += 6) {
                  path.cubicTo((float)values[index], (float)values[index + 1], (float)values[index + 2], (float)values[index + 3], (float)values[index + 4], (float)values[index + 5]);
                  this.lastPoint.set(this.currentPoint);
                  this.lastControlPoint1.set((float)values[index], (float)values[index + 1]);
                  this.lastControlPoint2.set((float)values[index + 2], (float)values[index + 3]);
                  this.currentPoint.set((float)values[index + 4], (float)values[index + 5]);
               }
            }
         } else {
            // Each pair is an absolute line end.
            for(index = 0; index < values.length - 1; index += 2) {
               path.lineTo((float)values[index], (float)values[index + 1]);
               this.lastPoint.set(this.currentPoint);
               this.currentPoint.set((float)values[index], (float)values[index + 1]);
            }
         }
      } else {
         // Only the first pair is used, missing values default to 0, and lastPoint is left
         // unchanged.
         if (values.length >= 2) {
            x = (float)values[0];
            y = (float)values[1];
         } else if (values.length == 1) {
            x = (float)values[0];
            y = 0.0F;
         } else {
            x = 0.0F;
            y = 0.0F;
         }

         path.moveTo(x, y);
         this.currentPoint.set(x, y);
      }
   }

   /**
    * Parses the whole string from its start and returns the sub-paths in order with the arrow
    * paths. Any exception while parsing, such as an unparseable number, yields null instead. Data
    * that is empty or starts with a non-letter gives a group with no paths.
    */
   public PathGroup parsePath(MergedShapeModel shape, String pathData, int lineWidth) {
      try {
         this.position = 0;
         this.pathStart = null;
         this.pathEnd = null;
         ArrayList<Path> paths = new ArrayList<>();
         boolean startNewPath = true;
         byte command = this.parseCommand(pathData);
         // State 0 marks the first command; once it is drawn, previousState becomes 0, so the next
         // command is the one checked for a start arrow.
         this.state = 0;
         this.previousState = NO_COMMAND;
         Path path = null;

         while(command != -1) {
            // "e" ends the current sub-path; the following command starts a new one
            if (command == 4) {
               command = this.parseCommand(pathData);
               if (command == -1) {
                  this.state = COMMAND_END;
               }
               startNewPath = true;
               continue;
            }

            if (startNewPath) {
               path = new Path();
               paths.add(path);
               startNewPath = false;
            }

            Integer[] values = this.parseNumbers(pathData);
            // Reading the next command before drawing tells the loop whether this is the last
            // command of the sub-path, which drawCommand needs for the end arrow.
            byte nextCommand = this.parseCommand(pathData);
            if (nextCommand == -1 || nextCommand == 4) {
               this.state = COMMAND_END;
            }

            this.drawCommand(shape, lineWidth, path, command, values);
            // previousState must take this command's state before state is reset for the next
            // command.
            this.previousState = this.state;
            this.state = COMMAND_ACTIVE;
            command = nextCommand;
         }

         PathGroup group = new PathGroup(paths.toArray(new Path[paths.size()]), this.pathStart, this.pathEnd);
         // Cleared so the shared instance keeps no reference to the arrow paths it has returned.
         this.pathStart = null;
         this.pathEnd = null;
         return group;
      } catch (Exception e) {
         return null;
      }
   }
}
