package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

/**
 * A decoder for subtitles.
 *
 */
public interface SubtitleDecoder extends
    Decoder<SubtitleInputBuffer/***IN 解码器的输入**/,
            OffsetTimeline/***OUT 解码器的输出*/,
            SubtitleDecoderException/***E 异常**/> {

  /**
   * Informs the decoder of the position being seeked to.
   *
   * @param positionUs The seek position.
   */
  void setPositionUs(long positionUs);

}
